// Stand-in for compose-foundation's UnitDensity under the renamed name NoneSpec (a merged class,
// kind 0): the density of 1 an empty pager layout is measured with.
package unnamed;

public final class NoneSpec implements vr0 {
    public final byte kind;

    public NoneSpec(byte kind) {
        this.kind = kind;
    }

    @Override
    public float getDensity() {
        return 1.0f;
    }
}
