// Stand-in for kotlinx.coroutines.DisposableHandle under the renamed name Incomplete (dispose is
// named run).
package unnamed;

public interface Incomplete {
    void run();
}
