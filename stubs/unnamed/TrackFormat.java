// Stand-in for media3's Format under the renamed name TrackFormat: what a Format.Builder built.
package unnamed;

public final class TrackFormat {
    public final FormatBuilder builder;

    public TrackFormat(FormatBuilder builder) {
        this.builder = builder;
    }

    /** The built format's sample MIME type. */
    public String getSampleMimeType() {
        return builder.sampleMimeType;
    }
}
