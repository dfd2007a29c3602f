// Stand-in for media3's MediaCodecBufferEnqueuer under the renamed name CodecAdapter.
package unnamed;

import android.os.Bundle;

public interface CodecAdapter {
    void flush();

    void maybeThrowException();

    void queueInputBuffer(int index, int offset, int flags, long presentationTimeUs);

    void queueSecureInputBuffer(int index, CryptoInfoHolder cryptoInfo, long presentationTimeUs, int flags);

    void setParameters(Bundle params);

    void start();

    void shutdown();
}
