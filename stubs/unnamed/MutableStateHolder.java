// Stand-in for kotlinx.coroutines.flow.MutableStateFlow under the renamed name MutableStateHolder,
// as SearchViewModel holds its state: StateFlowImpl is one; it is also an ij4 (its minified name).
package unnamed;

public interface MutableStateHolder extends MutableStateFlow, ij4 {
    boolean compareAndSet(Object expect, Object update);
}
