// Stand-in for kotlinx.coroutines.Job under the renamed name JobHandle: it is that interface.
package unnamed;

public interface JobHandle extends kotlinx.coroutines.Job {

    /** cancel() with no cause (MultiplexFunction kind 26). */
    default void cancelJob() {
        cancel((java.util.concurrent.CancellationException) null);
    }
}
