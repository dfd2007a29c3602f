// Stand-in for Compose's selection handle info (renamed SeekRequest).
package unnamed;

/**
 * Equality is by identity here, unlike Compose's data class SelectionHandleInfo, which compares
 * its fields.
 */
public final class SeekRequest {
    public final Kind kind;
    public final long position;
    public final Position anchor;
    public final boolean visible;

    public SeekRequest(Kind kind, long position, Position anchor, boolean visible) {
        this.kind = kind;
        this.position = position;
        this.anchor = anchor;
        this.visible = visible;
    }
}
