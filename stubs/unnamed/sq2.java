// Stand-in for media3's MediaSourceList under the renamed name sq2: the playback-thread handler
// (j) that forwarded events are posted on and the analytics listener (k) they reach.
package unnamed;

public final class sq2 {
    public final HandlerPost j;
    public final jq2 k;

    public sq2(HandlerPost j, jq2 k) {
        this.j = j;
        this.k = k;
    }

    /** media3's HandlerWrapper: d posts a runnable. */
    public interface HandlerPost {
        boolean d(Runnable runnable);
    }
}
