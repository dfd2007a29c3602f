// Stand-in for coil3.request.ImageRequest under the renamed name SubtitleRequest: the real request
// (see SubtitleRepository).
package unnamed;

public final class SubtitleRequest {
    public final coil3.request.ImageRequest request;

    public SubtitleRequest(coil3.request.ImageRequest request) {
        this.request = request;
    }
}
