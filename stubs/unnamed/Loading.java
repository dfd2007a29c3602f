// Stand-in for kotlinx.coroutines.NotCompleted under the renamed name Loading: the state of a
// cancellable continuation that is neither resumed nor cancelled.
package unnamed;

public final class Loading {
    public static final Loading ACTIVE = new Loading();

    private Loading() {
    }
}
