// Stand-in for media3's TsPayloadReader.TrackIdGenerator under the renamed name TrackIdSource:
// generate() takes the next id and its "program/id" form, as the library's does.
package unnamed;

public final class TrackIdSource {
    private final String prefix;
    private final int firstTrackId;
    private final int increment;
    public int id = Integer.MIN_VALUE;
    public String trackId;

    public TrackIdSource(int programNumber, int firstTrackId, int increment) {
        this.prefix = programNumber != Integer.MIN_VALUE ? programNumber + "/" : "";
        this.firstTrackId = firstTrackId;
        this.increment = increment;
    }

    public void reset() {
        id = Integer.MIN_VALUE;
        trackId = "";
    }

    public void generate() {
        id = id == Integer.MIN_VALUE ? firstTrackId : id + increment;
        trackId = prefix + id;
    }
}
