// Stand-in for kotlinx.coroutines' Job helpers (JobKt) under the renamed name m90: u is
// CoroutineContext.ensureActive(), which throws when the context's job is cancelled; x is a
// StateFlow's current value.
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.JobKt;

public final class m90 {
    public static void u(CoroutineContext context) {
        JobKt.ensureActive(context);
    }

    public static <T> T x(kotlinx.coroutines.flow.StateFlow<T> flow) {
        return flow.getValue();
    }
}
