package unnamed;

import androidx.media3.common.ParserException;

/**
 * onStart, onStop and close default to no-ops; every other method must be implemented.
 */
public interface StreamListener {
    default void close() {
    }

    void onComplete();

    void onData(TrackProvider layoutScope, TrackIdSource dataPacket);

    void onMessage(ParsableBytes message) throws ParserException;

    void onProgress(int progress, long contentLength);

    default void onStart() {
    }

    default void onStop() {
    }
}
