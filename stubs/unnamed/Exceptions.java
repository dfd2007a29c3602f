// Stand-in under the renamed name Exceptions for kotlinx.coroutines.CompletionStateKt.recoverResult
// and for DataStore's file-error helper (fileNotFound: the write failed because the file's
// directory is missing or not writable).
package unnamed;

import java.io.FileNotFoundException;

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

    public static FileNotFoundException fileNotFound(String parent, FileNotFoundException cause) {
        FileNotFoundException e = new FileNotFoundException("Could not write the file in directory " + parent);
        e.initCause(cause);
        return e;
    }
}
