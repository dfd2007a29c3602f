/*
 * A coroutine context element that carries value a for ThreadLocal b, keyed by a
 * ThreadLocalContextKey built over b. c installs a into the thread local and returns the value it
 * replaced. a puts a given value back, so passing c's result to a afterwards restores the previous
 * value.
 */
package unnamed;

public final class jv4 implements CoroutineElement {
    public final Object a;
    public final ThreadLocal b;
    public final ThreadLocalContextKey h;

    public jv4(Object a, ThreadLocal b) {
        this.a = a;
        this.b = b;
        this.h = new ThreadLocalContextKey(b);
    }

    @Override
    public final CoroutineElement C(ContextKey key) {
        if (h.equals(key)) {
            return this;
        }
        return null;
    }

    @Override
    public final Object H(SuspendFunction2 operation, Object initial) {
        return operation.h(initial, this);
    }

    @Override
    public final CoroutineContextHolder N(ContextKey key) {
        // Removing this element's key leaves the empty context; any other key leaves this element
        // in place.
        return h.equals(key) ? EmptyCoroutine.instance : this;
    }

    @Override
    public final ContextKey getKey() {
        return h;
    }

    @Override
    public final CoroutineContextHolder v(CoroutineContextHolder context) {
        return CoroutineBuilders2.combine(this, context);
    }

    @Override
    public final String toString() {
        return "ThreadLocal(value=" + this.a + ", threadLocal = " + this.b + ")";
    }

    public final void a(Object obj) {
        b.set(obj);
    }

    public final Object c() {
        ThreadLocal threadLocal = this.b;
        Object obj = threadLocal.get();
        threadLocal.set(this.a);
        return obj;
    }
}
