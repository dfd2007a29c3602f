// Stand-in for a renamed library type that is released when done with (media3's Cache, whose
// release() frees the player's media cache).
package unnamed;

public interface Releasable {
    void release();
}
