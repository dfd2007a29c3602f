// Stand-in for kotlinx.coroutines.flow.MutableStateFlow under the renamed name MutableStateHolder,
// as SearchViewModel holds its state: StateFlowImpl is one.
package unnamed;

public interface MutableStateHolder extends MutableStateFlow {
    boolean compareAndSet(Object expect, Object update);
}
