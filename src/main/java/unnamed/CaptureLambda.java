package unnamed;

import kotlin.Unit;

/**
 * Callback that forwards its captured name, path, ratio and length to FileUtils2.render. It is
 * invoked with the scope as its first argument.
 */
public final class CaptureLambda implements SuspendFunction2 {
    public final String name;
    public final String path;
    public final double ratio;
    public final long length;

    public CaptureLambda(final String name, final String path, final double ratio, final long length, final int n) {
        this.name = name;
        this.path = path;
        this.ratio = ratio;
        this.length = length;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // The first argument must be a Composer or the cast throws. The second argument is
        // ignored, and the call always returns Unit.
        FileUtils2.render(this.name, this.path, this.ratio, this.length, (Composer) o, FlagsUtil.flagsOf(55));
        return Unit.INSTANCE;
    }
}
