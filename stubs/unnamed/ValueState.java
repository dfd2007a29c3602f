// Stand-in for androidx.compose.runtime.State (renamed ValueState).
package unnamed;

public interface ValueState<T> extends StateHolder<T> {
    @Override
    T getValue();
}
