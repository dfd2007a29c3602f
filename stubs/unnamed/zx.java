// Stand-in for kotlin.coroutines.Continuation under the obfuscated name zx (k = resumeWith); u is
// CancellableContinuationImpl's state, read where the continuation is a cancellable one.
package unnamed;

public interface zx {
    void k(Object result);

    Object u();
}
