// Stand-in for media3's UserDataReader under the renamed name UserDataConsumer.
package unnamed;

public interface UserDataConsumer {
    void createTracks(TrackProvider output, TrackIdSource ids);

    void consume(long timeUs, ParsableBytes data);
}
