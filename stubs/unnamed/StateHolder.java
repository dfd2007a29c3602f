// Stand-in for androidx.compose.runtime.State under the renamed name StateHolder; every ValueState
// is one.
package unnamed;

public interface StateHolder<T> {
    T getValue();
}
