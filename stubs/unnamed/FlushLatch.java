// Stand-in for media3's ConditionVariable under the renamed name FlushLatch: the flag a flush waits
// on, guarded by the latch's own monitor.
package unnamed;

public final class FlushLatch {
    public final Object lock = new Object();
    public boolean signalled;

    public FlushLatch(int unused) {
    }

    public synchronized void open() {
        signalled = true;
        notifyAll();
    }
}
