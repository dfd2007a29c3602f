/*
 * Player seek action chosen by mode: mode 1 seeks straight to a given Long position, and every
 * other mode steps from the current position by a fixed amount, backward by f0 or forward by g0
 * depending only on the sign of the Integer argument. Steps are clamped to the duration when it is
 * known and never go below zero, and T() is called before the position and duration are read.
 */
package unnamed;

import androidx.media3.common.C;
import androidx.media3.exoplayer.ExoPlayer;

public final class SeekAction implements gh1 {

    /**
     * Any value besides 0 and 1 takes the default branch, which repeats mode 0 exactly.
     */
    public final byte mode;

    public final ExoPlayer player;

    public SeekAction(ExoPlayer player, byte mode) {
        this.mode = mode;
        this.player = player;
    }

    @Override
    public final Object c(Object p1) {
        byte direction = this.mode;
        Object result = s85.a;
        ExoPlayer player = this.player;
        switch (direction) {
            case 0: {
                Integer delta = (Integer) p1;
                m71 plusSeekTo = (m71) player;
                // Negative steps seek back, others forward, clamped to [0, duration].
                if (delta.intValue() < 0) {
                    plusSeekTo.T();
                    long l0 = -(long) plusSeekTo.f0;
                    long l1 = plusSeekTo.k() + l0;
                    long l2 = plusSeekTo.p();
                    // C.TIME_UNSET is ExoPlayer's unset time. When the duration is
                    // unknown, there is no upper clamp. For example, position 5000, g0 10000 and
                    // duration 12000 give 12000.
                    if (l2 != C.TIME_UNSET) {
                        l1 = Math.min(l1, l2);
                    }
                    // Example: position 3000 with f0 5000 gives -2000, which is floored to 0.
                    plusSeekTo.G(Math.max(l1, 0L));
                } else {
                    plusSeekTo.T();
                    long l0 = plusSeekTo.g0;
                    long l1 = plusSeekTo.k() + l0;
                    long l2 = plusSeekTo.p();
                    if (l2 != C.TIME_UNSET) {
                        l1 = Math.min(l1, l2);
                    }
                    plusSeekTo.G(Math.max(l1, 0L));
                }
                return result;
            }
            case 1: {
                // Unboxing means a null argument throws before any seek.
                long position = (Long) p1;
                m71 exoSeekTo = (m71) player;
                // This path does no clamping and no T() call; the position goes to G as given.
                exoSeekTo.G(position);
                return result;
            }
            default: {
                Integer delta2 = (Integer) p1;
                m71 plusSeekTo2 = (m71) player;
                if (delta2.intValue() < 0) {
                    plusSeekTo2.T();
                    long l0 = -(long) plusSeekTo2.f0;
                    long l1 = plusSeekTo2.k() + l0;
                    long l2 = plusSeekTo2.p();
                    if (l2 != C.TIME_UNSET) {
                        l1 = Math.min(l1, l2);
                    }
                    plusSeekTo2.G(Math.max(l1, 0L));
                } else {
                    plusSeekTo2.T();
                    long l0 = plusSeekTo2.g0;
                    long l1 = plusSeekTo2.k() + l0;
                    long l2 = plusSeekTo2.p();
                    if (l2 != C.TIME_UNSET) {
                        l1 = Math.min(l1, l2);
                    }
                    plusSeekTo2.G(Math.max(l1, 0L));
                }
                return result;
            }
        }
    }
}
