// Stand-in for androidx.compose.runtime.PreconditionsKt's runtime error report (renamed
// RuntimeErrors); FixupInsertOp goes on after a report, so it is logged.
package unnamed;

import android.util.Log;

public final class RuntimeErrors {
    public static void report(String message) {
        Log.e("ComposeRuntime", message);
    }
}
