// Stand-in for media3's PositionHolder under the renamed name SeekPosition.
package unnamed;

public final class SeekPosition {
    public long position;
}
