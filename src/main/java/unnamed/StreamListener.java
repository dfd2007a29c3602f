package unnamed;

import androidx.media3.common.ParserException;

/**
 * onStart and onStop default to no-ops; every other method must be implemented.
 */
public interface StreamListener {
    void close();

    void onComplete();

    void onData(LayoutScope layoutScope, DataPacket dataPacket);

    void onMessage(Message message) throws ParserException;

    void onProgress(int progress, long contentLength);

    default void onStart() {
    }

    default void onStop() {
    }
}
