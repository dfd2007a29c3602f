// Stand-in for a Compose draw node built from a value and a kind (renamed Spec).
package unnamed;

public final class Spec {
    public final long value;
    public final int kind;

    public Spec(long value, int kind) {
        this.value = value;
        this.kind = kind;
    }
}
