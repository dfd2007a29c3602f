// Stand-in for coroutine scope statics under the renamed name CoroutineUtils: scopeFor is
// androidx.lifecycle's lifecycleScope (a main-thread LifecycleBoundScope of the owner, registered
// with its lifecycle and cancelled when it is destroyed); coroutineScope, createScope
// (CoroutineScope(context)) and cancel are kotlinx-coroutines'.
package unnamed;

import java.util.concurrent.CancellationException;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

public final class CoroutineUtils {
    public static CoroutineScope scopeFor(LifecycleOwner owner) {
        LifecycleRegistry lifecycle = owner.getLifecycle();
        if (lifecycle.scope == null) {
            LifecycleBoundScope scope = new LifecycleBoundScope(lifecycle, SupervisorKt.SupervisorJob(null).plus(Dispatchers.getMain().getImmediate()));
            lifecycle.scope = scope;
            scope.register();
        }
        return lifecycle.scope;
    }

    private CoroutineUtils() {
    }

    /** CoroutineContext.isActive: false once the context's job is cancelled or done. */
    public static boolean isActive(CoroutineContext context) {
        return kotlinx.coroutines.JobKt.isActive(context);
    }

    /** Runs block in a child scope and returns once it and all its children are done. */
    public static Object coroutineScope(Function2 block, kotlin.coroutines.Continuation continuation) {
        return CoroutineScopeKt.coroutineScope(block, continuation);
    }

    /** A scope over the context, with a new Job when the context has none. */
    public static CoroutineScope createScope(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }

    /** Job(parent): a new job under the context's job, if it has one. */
    public static JobHandle createJob(CoroutineScopeHolder context) {
        return new JobAdapter(kotlinx.coroutines.JobKt.Job((kotlinx.coroutines.Job) context.get(kotlinx.coroutines.Job.Key)));
    }

    public static void cancel(JobHandle job, CancellationException cause) {
        job.cancel(cause);
    }

    public static void cancel(CoroutineScope scope, CancellationException cause) {
        CoroutineScopeKt.cancel(scope, cause);
    }

    /** Wraps a coroutine context as the value MeasureUtils keeps. */
    public static bw wrap(kotlin.coroutines.CoroutineContext context) {
        return new bw(context);
    }

    /** Hilt's DefaultViewModelFactories.getActivityFactory: the app's view models through its components. */
    public static ViewModelFactory contextFor(ComposeActivity activity, ViewModelFactory delegate) {
        return new ScreenViewModelFactory(activity, delegate);
    }

    /** CircularProgressIndicator: a node that stands for the spinner. */
    public static void indicator(int mask, Composer composer) {
        NodeUpdater.emit(composer, new LayoutPolicy("CircularProgressIndicator"), null, () -> {
        });
    }

    /** A resolved stream address the player can't open: blank or not http(s). */
    public static boolean isInvalidUrl(String url) {
        return url == null || !(url.startsWith("http://") || url.startsWith("https://"));
    }

    /** ensureActive: throws the job's cancellation when it is no longer active. */
    public static void ensureActive(CoroutineContext context) {
        kotlinx.coroutines.JobKt.ensureActive(context);
    }

    /** The sources' language chips: the label of a source's first audio language (Languages'). */
    public static String labelOf(java.util.List<String> languages) {
        return languages.isEmpty() ? null : Languages.INSTANCE.languageOf(languages.get(0));
    }

    /** A language code's or name's label ("ru" gives "Русский"); null stays null. */
    public static String normalize(String language) {
        return Languages.INSTANCE.languageOf(language);
    }

    /** Compose's Key(nativeKeyCode). */
    public static long keyOf(int keyCode) {
        return KeyMatcher.key(keyCode);
    }
}
