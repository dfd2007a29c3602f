// Stand-in for kotlinx.coroutines.Dispatchers.IO under the renamed name WorkerContexts.shared.
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class WorkerContexts {
    public static final CoroutineDispatcher shared = Dispatchers.getIO();

    private WorkerContexts() {
    }
}
