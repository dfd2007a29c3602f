// Stand-in for kotlinx.coroutines.CompletionStateKt.recoverResult under the renamed name Exceptions.
package unnamed;

import kotlinx.coroutines.CompletedExceptionally;

public final class Exceptions {
    private Exceptions() {
    }

    /** A job's final state as a continuation's result: its failure, or the value itself. */
    public static Object recoverResult(Object state) {
        return state instanceof CompletedExceptionally
                ? kotlin.ResultKt.createFailure(((CompletedExceptionally) state).cause)
                : state;
    }
}
