// Stand-in for a merged coil3 request-builder lambda under the renamed name DefaultOption; only
// handed to SubtitleRepository.createRequest.
package unnamed;

public final class DefaultOption {
    public final byte kind;

    public DefaultOption(byte kind) {
        this.kind = kind;
    }
}
