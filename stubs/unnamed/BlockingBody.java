// Stand-in for the block of kotlinx.coroutines.runInterruptible (a Function0) under the renamed
// name BlockingBody; run is its invoke.
package unnamed;

public interface BlockingBody {
    Object run();
}
