// Stand-in for coil-compose's AsyncImagePainter.State.Success under the renamed name LoadedState:
// the loaded image's painter and coil's result.
package unnamed;

public final class LoadedState implements fi {
    public final l83 painter;
    public final coil3.request.SuccessResult result;

    public LoadedState(l83 painter, coil3.request.SuccessResult result) {
        this.painter = painter;
        this.result = result;
    }

    @Override
    public l83 a() {
        return painter;
    }
}
