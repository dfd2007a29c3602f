// Stand-in for androidx.compose.runtime.MutableState under the name the activities use.
package unnamed;

public interface MutableState<T> extends MutableValueState<T> {
}
