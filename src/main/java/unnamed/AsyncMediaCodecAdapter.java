/*
 * Drives a MediaCodec from the caller's thread by turning each queue, flush and parameter call
 * into a message for a CodecHandler on its own HandlerThread. Buffer arguments travel in
 * CodecParams objects taken from the shared POOL. Any error left in pendingError is rethrown on
 * the caller's thread before new work is queued. start must run before any queue or setParameters
 * call, because handler stays null until then. flush blocks the caller until the handler signals
 * flushLatch.
 */
package unnamed;

import android.media.MediaCodec;
import android.os.Bundle;
import android.os.HandlerThread;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

public final class AsyncMediaCodecAdapter implements CodecAdapter {
    /**
     * Shared by every adapter; obtainParams synchronizes on this deque itself.
     */
    public static final ArrayDeque POOL = new ArrayDeque();
    public static final Object POOL_LOCK = new Object();
    /**
     * Holds one RuntimeException at a time; maybeThrowException takes it and clears it.
     */
    public final AtomicReference pendingError;
    public final MediaCodec codec;
    public final HandlerThread handlerThread;
    public CodecHandler handler;
    /**
     * True between start and shutdown; flush does nothing while it is false.
     */
    public boolean running;
    public final FlushLatch flushLatch;

    public AsyncMediaCodecAdapter(MediaCodec codec, HandlerThread handlerThread) {
        FlushLatch latch = new FlushLatch(0);
        this.codec = codec;
        this.handlerThread = handlerThread;
        this.flushLatch = latch;
        this.pendingError = new AtomicReference();
    }

    /**
     * Reuses a pooled CodecParams when one is available and allocates one otherwise. A reused
     * object still carries the fields from its last use, so callers overwrite the fields they
     * need.
     */
    public static CodecParams obtainParams() {
        synchronized (AsyncMediaCodecAdapter.POOL) {
            if (!AsyncMediaCodecAdapter.POOL.isEmpty()) {
                return (CodecParams) AsyncMediaCodecAdapter.POOL.removeFirst();
            } else {
                return new CodecParams();
            }
        }
    }

    @Override
    public void flush() {
        if (!this.running) {
            return;
        }
        try {
            // Drops every message still waiting on the handler, including queued input buffers,
            // before the flush message is posted.
            this.handler.removeCallbacksAndMessages(null);
            FlushLatch latch = this.flushLatch;
            // The flag is cleared before message 3 is sent. Clearing it afterwards could erase a
            // signal the handler had already set and leave the wait below blocked.
            synchronized (latch) {
                latch.signalled = false;
            }
            this.handler.obtainMessage(3).sendToTarget();
            FlushLatch latch2 = this.flushLatch;
            synchronized (latch2) {
                // Loops on the flag rather than trusting a single wait, so a wakeup without the
                // flag set waits again.
                while (true) {
                    if (latch2.signalled)
                        break;
                    latch2.lock.getClass();
                    latch2.wait();
                }
            }
        } catch (InterruptedException e) {
            // Restores the interrupt status before turning the interruption into an unchecked
            // exception, since flush declares none.
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void maybeThrowException() {
        // getAndSet clears the slot in the same step, so a stored error is thrown only once.
        RuntimeException firstError = (RuntimeException) this.pendingError.getAndSet(null);
        if (firstError != null) {
            throw firstError;
        }
    }

    @Override
    public void queueInputBuffer(int index, int offset, int flags, long presentationTimeUs) {
        maybeThrowException();
        CodecParams params = obtainParams();
        params.index = index;
        params.offset = offset;
        params.presentationTimeUs = presentationTimeUs;
        params.flags = flags;
        // Plain input uses message 1, and the params object is handed over to the handler thread.
        this.handler.obtainMessage(1, (Object) params).sendToTarget();
    }

    @Override
    public void queueSecureInputBuffer(int index, CryptoInfoHolder cryptoInfo,
                                       long presentationTimeUs, int flags) {
        maybeThrowException();
        CodecParams params = obtainParams();
        params.index = index;
        params.offset = 0;
        params.presentationTimeUs = presentationTimeUs;
        params.flags = flags;
        // Each array below is copied into the pooled CryptoInfo's own array when that array is
        // long enough, and replaced by a fresh copy otherwise. Example: a 4-element source copied
        // into an 8-element target fills the first 4 slots and leaves the last 4 from earlier use.
        // A null source leaves the target as it was.
        MediaCodec.CryptoInfo params2 = params.cryptoInfo;
        params2.numSubSamples = cryptoInfo.numSubSamples;
        int[] source = cryptoInfo.numBytesOfClearData;
        int[] target = params2.numBytesOfClearData;
        if (source != null) {
            if (target == null || target.length < source.length) {
                target = Arrays.copyOf(source, source.length);
            } else {
                System.arraycopy(source, 0, target, 0, source.length);
            }
        }
        params2.numBytesOfClearData = target;

        int[] source2 = cryptoInfo.numBytesOfEncryptedData;
        int[] target2 = params2.numBytesOfEncryptedData;
        if (source2 != null) {
            if (target2 == null || target2.length < source2.length) {
                target2 = Arrays.copyOf(source2, source2.length);
            } else {
                System.arraycopy(source2, 0, target2, 0, source2.length);
            }
        }
        params2.numBytesOfEncryptedData = target2;

        byte[] source3 = cryptoInfo.key;
        byte[] target3 = params2.key;
        if (source3 != null) {
            if (target3 == null || target3.length < source3.length) {
                target3 = Arrays.copyOf(source3, source3.length);
            } else {
                System.arraycopy(source3, 0, target3, 0, source3.length);
            }
        }
        // Throws NullPointerException when both the caller's key and the pooled key are null.
        target3.getClass();
        params2.key = target3;

        byte[] source4 = cryptoInfo.iv;
        byte[] target4 = params2.iv;
        if (source4 != null) {
            if (target4 == null || target4.length < source4.length) {
                target4 = Arrays.copyOf(source4, source4.length);
            } else {
                System.arraycopy(source4, 0, target4, 0, source4.length);
            }
        }
        // Applies the same null check to the iv.
        target4.getClass();
        params2.iv = target4;

        params2.mode = cryptoInfo.mode;
        params2.setPattern(new MediaCodec.CryptoInfo.Pattern(cryptoInfo.blocksToEncrypt,
                cryptoInfo.blocksToSkip));
        // Secure input uses message 2, distinct from the plain message 1.
        this.handler.obtainMessage(2, (Object) params).sendToTarget();
    }

    @Override
    public void setParameters(Bundle params) {
        maybeThrowException();
        // The Bundle is handed to the handler thread as is, with no copy made here.
        this.handler.obtainMessage(4, (Object) params).sendToTarget();
    }

    @Override
    public void start() {
        // A second start while running is ignored, so the thread is started and the handler built
        // only once per run.
        if (!this.running) {
            this.handlerThread.start();
            this.handler = new CodecHandler(this, this.handlerThread.getLooper());
            this.running = true;
        }
    }

    @Override
    public void shutdown() {
        if (this.running) {
            // Flushes first, so pending messages are discarded and the handler has answered before
            // its thread is told to quit.
            flush();
            this.handlerThread.quit();
        }
        // Cleared even when the adapter was never started, which leaves flush a no-op afterwards.
        this.running = false;
    }
}
