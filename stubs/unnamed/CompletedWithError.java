// Stand-in for kotlinx.coroutines.CompletedExceptionally under the renamed name CompletedWithError:
// it is that class, so jobs read it as a failed completion.
package unnamed;

import kotlinx.coroutines.CompletedExceptionally;

public class CompletedWithError extends CompletedExceptionally {
    public CompletedWithError(Throwable cause, boolean handled) {
        super(cause, handled);
    }
}
