// Stand-in for kotlinx.coroutines.internal.ThreadLocalKey under the renamed name
// ThreadLocalContextKey: the key of a thread-local context element, equal by its ThreadLocal.
package unnamed;

public final class ThreadLocalContextKey implements ContextKey {
    public final ThreadLocal threadLocal;

    public ThreadLocalContextKey(ThreadLocal threadLocal) {
        this.threadLocal = threadLocal;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ThreadLocalContextKey && threadLocal.equals(((ThreadLocalContextKey) other).threadLocal);
    }

    @Override
    public int hashCode() {
        return threadLocal.hashCode();
    }

    @Override
    public String toString() {
        return "ThreadLocalKey(threadLocal=" + threadLocal + ')';
    }
}
