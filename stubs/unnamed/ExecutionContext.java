// Stand-in for the kotlinx.coroutines.Dispatchers object's type under the renamed name
// ExecutionContext (see ExecutionContexts).
package unnamed;

public final class ExecutionContext {
}
