package unnamed;

/** The wall clock the caches date their entries by. */
public final class Clock {
    /** The clock as an instance, as the source cache's reader reaches it. */
    public static final Clock timeSource = new Clock();

    private Clock() {
    }

    public static long now() {
        return System.currentTimeMillis();
    }
}
