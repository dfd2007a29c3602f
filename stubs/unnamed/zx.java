// Stand-in for kotlin.coroutines.Continuation under the obfuscated name zx (k = resumeWith).
package unnamed;

public interface zx {
    void k(Object result);
}
