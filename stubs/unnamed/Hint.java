// Stand-in for androidx.compose.runtime.changelist.OperationErrorContext (renamed Hint).
package unnamed;

public interface Hint {
}
