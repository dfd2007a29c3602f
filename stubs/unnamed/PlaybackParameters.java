// Stand-in for media3's PlaybackParameters as the copied clock reads it (speed and the
// package-private scaledUsPerMs).
package unnamed;

public final class PlaybackParameters {
    public float speed;
    public long scaledUsPerMs;
}
