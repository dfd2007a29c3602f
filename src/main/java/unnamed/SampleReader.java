/*
 * Contract for a sample stream: readiness, error reporting, reading data into a buffer, and
 * skipping.
 */
package unnamed;

public interface SampleReader {
    default int getFlags() {
        return 0;
    }

    boolean isReady();

    void maybeThrowError();

    int readData(HttpCall holder, DecoderBuffer buffer, int flags);

    int skipData(long position);
}
