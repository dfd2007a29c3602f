// Stand-in for the handler of media3's AsynchronousMediaCodecBufferEnqueuer under the renamed name
// CodecHandler: on the adapter's thread it queues input buffers (1, 2), ends a flush (3) and sets
// codec parameters (4), keeping a codec failure for maybeThrowException.
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class CodecHandler extends Handler {
    private final AsyncMediaCodecAdapter adapter;

    public CodecHandler(AsyncMediaCodecAdapter adapter, Looper looper) {
        super(looper);
        this.adapter = adapter;
    }

    @Override
    public void handleMessage(Message msg) {
        try {
            switch (msg.what) {
                case 1: {
                    CodecParams p = (CodecParams) msg.obj;
                    // The size argument is fixed at 0 here, where media3 passes the size recorded
                    // with the queued buffer.
                    adapter.codec.queueInputBuffer(p.index, p.offset, 0, p.presentationTimeUs, p.flags);
                    recycle(p);
                    break;
                }
                case 2: {
                    CodecParams p = (CodecParams) msg.obj;
                    adapter.codec.queueSecureInputBuffer(p.index, p.offset, p.cryptoInfo, p.presentationTimeUs, p.flags);
                    recycle(p);
                    break;
                }
                case 3:
                    adapter.flushLatch.open();
                    break;
                case 4:
                    adapter.codec.setParameters((Bundle) msg.obj);
                    break;
                // An unknown message is dropped here; media3 instead records an
                // IllegalStateException for maybeThrowException.
                default:
                    break;
            }
        } catch (RuntimeException e) {
            adapter.pendingError.compareAndSet(null, e);
        }
    }

    private static void recycle(CodecParams params) {
        synchronized (AsyncMediaCodecAdapter.POOL) {
            AsyncMediaCodecAdapter.POOL.add(params);
        }
    }
}
