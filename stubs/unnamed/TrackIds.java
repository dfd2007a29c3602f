// Stand-in for media3's TsPayloadReader.TrackIdGenerator under the renamed name TrackIds (as
// Ac4Extractor makes it): program number and first track id.
package unnamed;

public final class TrackIds {
    public final int programNumber;
    public final int firstTrackId;

    public TrackIds(int programNumber, int firstTrackId) {
        this.programNumber = programNumber;
        this.firstTrackId = firstTrackId;
    }
}
