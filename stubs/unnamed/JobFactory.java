// Stand-in for kotlinx.coroutines.JobKt.Job() under the renamed name JobFactory.
package unnamed;

public final class JobFactory {
    private JobFactory() {
    }

    /** A new active job without a parent; it completes only when completed or cancelled. */
    public static Job create() {
        return new CompletableJobImpl(null);
    }
}
