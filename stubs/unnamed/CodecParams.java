// Stand-in for media3's AsynchronousMediaCodecBufferEnqueuer.MessageParams under the renamed name
// CodecParams: one queued input buffer.
package unnamed;

import android.media.MediaCodec;

public final class CodecParams {
    public int index;
    public int offset;
    public long presentationTimeUs;
    public int flags;
    public final MediaCodec.CryptoInfo cryptoInfo = new MediaCodec.CryptoInfo();
}
