// Stand-in for androidx.lifecycle.SavedStateHandle (renamed HandleEntry) with its implementation
// object (handle), which holds the provider that saves the handle's state.
package unnamed;

public final class HandleEntry {
    /** Stand-in for SavedStateHandleImpl. */
    public static final class Impl {
        public final Object stateProvider;

        public Impl(StateSnapshotter stateProvider) {
            this.stateProvider = stateProvider;
        }
    }

    public final Impl handle;

    public HandleEntry(Impl handle) {
        this.handle = handle;
    }
}
