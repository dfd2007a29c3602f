// Stand-in for kotlin.jvm.internal.Lambda (renamed Lambda): the base of a lambda class, with its arity.
package unnamed;

public abstract class Lambda {
    public final int arity;

    public Lambda(int arity) {
        this.arity = arity;
    }
}
