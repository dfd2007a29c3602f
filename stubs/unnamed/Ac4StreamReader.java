// Stand-in for media3's Ac4Reader under the renamed name Ac4StreamReader (kind, role flags, language,
// MIME type). Its parsing is the library's and is not copied: the copied Ac4Extractor is compiled,
// not run, so consume and createTracks throw.
package unnamed;

public final class Ac4StreamReader {
    public final byte kind;
    public final int roleFlags;
    public final String language;
    public final String mimeType;
    public long timeUs;

    public Ac4StreamReader(byte kind, int roleFlags, String language, String mimeType) {
        this.kind = kind;
        this.roleFlags = roleFlags;
        this.language = language;
        this.mimeType = mimeType;
    }

    public void reset() {
        timeUs = -9223372036854775807L;
    }

    public void consume(ParsableBytes data) {
        throw new UnsupportedOperationException("AC-4 parsing is media3's own Ac4Reader");
    }

    public void createTracks(LayoutScope output, TrackIds ids) {
        throw new UnsupportedOperationException("AC-4 parsing is media3's own Ac4Reader");
    }
}
