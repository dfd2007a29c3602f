// Stand-in for the kotlinx.coroutines.Dispatchers object under the renamed names ExecutionContext
// (its type) and ExecutionContexts.primary (its instance, which withContext's callers load first);
// WorkerContexts.shared is its IO dispatcher.
package unnamed;

public final class ExecutionContexts {
    public static final ExecutionContext primary = new ExecutionContext();

    private ExecutionContexts() {
    }
}
