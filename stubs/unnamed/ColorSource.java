// Stand-in for a merged lambda class that ColorScheme is built from (renamed ColorSource; kind 23 here).
package unnamed;

public final class ColorSource {
    public final byte kind;

    public ColorSource(byte kind) {
        this.kind = kind;
    }
}
