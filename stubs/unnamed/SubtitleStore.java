// Stand-in for coil3's RealImageLoader under the renamed name SubtitleStore: the real loader, with
// the scope and main-thread context that its enqueue runs a request in (the library keeps its own
// internal, so these are made the same way: a supervisor job on the main dispatcher).
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

public final class SubtitleStore {
    public final coil3.ImageLoader loader;
    public final LaunchScope scope;
    public final Options settings;

    public SubtitleStore(coil3.ImageLoader loader) {
        this.loader = loader;
        CoroutineContext main = Dispatchers.getMain().getImmediate();
        CoroutineContext context = SupervisorKt.SupervisorJob(null).plus(main);
        this.scope = () -> context;
        this.settings = new Options(kotlin.LazyKt.lazyOf(CoroutineContextAdapter.of(main)));
    }

    /** RealImageLoader.Options: the context requests run in. */
    public static final class Options {
        public final kotlin.Lazy workContext;

        public Options(kotlin.Lazy workContext) {
            this.workContext = workContext;
        }
    }
}
