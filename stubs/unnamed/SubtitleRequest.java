// Stand-in for coil3.request.ImageRequest under the renamed name SubtitleRequest (see
// SubtitleRepository).
package unnamed;

public final class SubtitleRequest {
}
