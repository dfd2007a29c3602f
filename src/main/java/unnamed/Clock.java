package unnamed;

/** The wall clock the caches date their entries by. */
public final class Clock {
    private Clock() {
    }

    public static long now() {
        return System.currentTimeMillis();
    }
}
