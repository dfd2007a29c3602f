// Stand-in for androidx.compose.runtime.MutableState (renamed MutableValueState).
package unnamed;

public interface MutableValueState<T> extends ValueState<T> {
    void setValue(T value);
}
