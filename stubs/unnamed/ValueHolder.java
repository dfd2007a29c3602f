// Stand-in for kotlin.jvm.internal.Ref.ObjectRef (renamed ValueHolder): one mutable value.
package unnamed;

public final class ValueHolder<T> {
    public T value;

    public ValueHolder(T value) {
        this.value = value;
    }
}
