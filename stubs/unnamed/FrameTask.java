// Stand-in for the media3 merged Runnable classes under the renamed name FrameTask (kind picks the
// body). Kind 28: no vsync came within 500 ms, so the monitor's frame time and interval are
// unknown again.
package unnamed;

public final class FrameTask implements Runnable {
    public final Object target;
    public final byte kind;

    public FrameTask(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 28) {
            DisplayTimer timer = (DisplayTimer) target;
            timer.lastFrameNanos = -9223372036854775807L;
            timer.frameIntervalNanos = -9223372036854775807L;
            return;
        }
        throw new IllegalStateException("FrameTask kind " + kind);
    }
}
