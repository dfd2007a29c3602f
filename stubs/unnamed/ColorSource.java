// Stand-in for androidx.compose.animation.TransitionData as a merged class (renamed ColorSource; kind
// 23: the empty data).
package unnamed;

public final class ColorSource {
    public final byte kind;

    public ColorSource(byte kind) {
        this.kind = kind;
    }
}
