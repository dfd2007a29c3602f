// Stand-in for media3's ExtractorOutput.PLACEHOLDER under the renamed name p51 (LayoutScope's
// DEFAULT): like the library's, every call throws.
package unnamed;

public final class p51 implements LayoutScope {
    public final byte kind;

    public p51(byte kind) {
        this.kind = kind;
    }

    @Override
    public void reset() {
        throw new UnsupportedOperationException();
    }

    @Override
    public tz4 measure(int size, int flags) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void bindTo(MeasureOwner owner) {
        throw new UnsupportedOperationException();
    }
}
