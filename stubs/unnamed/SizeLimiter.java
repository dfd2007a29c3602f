// Stand-in for coil3's CrossfadeTransition.Factory under the renamed name SizeLimiter: the crossfade
// of the given milliseconds.
package unnamed;

public final class SizeLimiter {
    public final coil3.transition.CrossfadeTransition.Factory factory;

    public SizeLimiter(int durationMillis) {
        this.factory = new coil3.transition.CrossfadeTransition.Factory(durationMillis);
    }
}
