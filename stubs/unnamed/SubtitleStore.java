// Stand-in for coil3's RealImageLoader under the renamed name SubtitleStore: its scope and its
// options' lazy coroutine context. coil is not in the build, so nothing makes one (see
// SubtitleRepository).
package unnamed;

public final class SubtitleStore {
    public final LaunchScope scope;
    public final Options settings;

    public SubtitleStore(LaunchScope scope, Options settings) {
        this.scope = scope;
        this.settings = settings;
    }

    /** RealImageLoader.Options: the context requests run in. */
    public static final class Options {
        public final kotlin.Lazy workContext;

        public Options(kotlin.Lazy workContext) {
            this.workContext = workContext;
        }
    }
}
