// Stand-in for media3's DataSpec under the renamed name RequestSource (a chunk's request).
package unnamed;

public final class RequestSource {
}
