/*
 * Four coroutine bodies share this class, chosen by kind. Kind 0 launches a handler per item read
 * from a Channel, and kind 1 writes a uri into the matching DownloadItem under the
 * DownloadManager's mutex. Kind 2 registers a RepeatOnLifecycleObserver on a LifecycleRegistry and
 * waits, and kind 3 loads a page in a throwaway WebView and returns its text. invoke copies the
 * lambda through create, which for kinds 0, 1 and 3 puts the invoke argument in target.
 * invokeSuspend keeps each body's live values in target, resource, owner and source across
 * suspensions, and started marks that the restore path applies.
 */
package unnamed

import android.net.Uri
import android.webkit.WebView
import java.util.Collections
import kotlinx.coroutines.CoroutineScope

// Suspend lambda holding four coroutine bodies, selected by [kind].
class TaskContinuation : SuspendLambda, Function2 {
    /**
     * False on first entry; it is set true just before the body can suspend, so a resume takes the
     * restore path.
     */
    @JvmField
    var started = false
    /**
     * Reused slot: the invoke argument (scope or uri) or, in kind 2, the observer holder.
     */
    @JvmField
    var target: Any? = null
    /**
     * Reused slot for the value that must outlive a suspension: the channel iterator, the mutex,
     * the job holder or the WebView.
     */
    @JvmField
    var resource: Any? = null
    @JvmField
    val kind: Byte
    @JvmField
    var owner: Any? = null
    @JvmField
    var source: Any? = null
    @JvmField
    val payload: Any?
    @JvmField
    val extra: Any?

    constructor(owner: Any?, source: Any?, payload: Any?, extra: Any?, continuation: Continuation?, kind: Byte) : super(2, continuation) {
        this.kind = kind
        this.owner = owner
        this.source = source
        this.payload = payload
        this.extra = extra
    }

    /**
     * Kind 3: payload is the url and extra an optional Referer value.
     */
    constructor(loader: WebPageLoader?, url: String?, referer: String?, continuation: Continuation?) : super(2, continuation) {
        kind = 3
        source = loader
        payload = url
        extra = referer
    }

    /**
     * Kind 1: payload is the manager and extra the item whose uri is set; the uri arrives later
     * through invoke.
     */
    constructor(continuation: Continuation?, item: DownloadItem?, manager: DownloadManager?) : super(2, continuation) {
        kind = 1
        payload = manager
        extra = item
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p2 as Continuation?, p1) as TaskContinuation).invokeSuspend(Unit.INSTANCE)
    }

    override fun create(continuation: Continuation?, p: Any?): Continuation {
        return when (kind.toInt()) {
            // Kind 2 does not keep the invoke argument; it uses the scope given in payload.
            0 -> TaskContinuation(owner as Channel?, source as ItemHandler?, payload as StateHolder<*>?, extra as StateHolder<*>?, continuation, 0).apply { target = p }
            1 -> TaskContinuation(continuation, extra as DownloadItem?, payload as DownloadManager?).apply { target = p }
            2 -> TaskContinuation(owner as LifecycleRegistry?, source as LifecycleState?, payload as CoroutineScope?, extra as Function2?, continuation, 2)
            else -> TaskContinuation(source as WebPageLoader?, payload as String?, extra as String?, continuation).apply { target = p }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(o: Any?): Any? {
        val unit: Any? = Unit.INSTANCE
        val suspended: Any = CoroutineSingletons.COROUTINE_SUSPENDED
        when (kind.toInt()) {
            0 -> {
                // Launches a handler for every received item, preferring one already buffered.
                val channel = owner as Channel
                val isStarted = started
                val iterator: ChannelIterator
                val scope: CoroutineScope?
                var hasNext: Any?
                if (isStarted) {
                    if (!isStarted) {
                        Preconditions.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    iterator = resource as ChannelIterator
                    scope = target as CoroutineScope?
                    Results.throwOnFailure(o)
                    hasNext = o
                } else {
                    Results.throwOnFailure(o)
                    scope = target as CoroutineScope?
                    iterator = channel.iterator()
                    target = scope
                    resource = iterator
                    started = true
                    hasNext = iterator.hasNext(this)
                    if (hasNext === suspended) {
                        return suspended
                    }
                }
                do {
                    if (!(hasNext as Boolean)) {
                        return unit
                    }
                    val next = iterator.next()
                    // tryReceive takes one more element if one is buffered, and the item from
                    // next() is then dropped. For example, with A, B and C queued, next gives A
                    // and tryReceive gives B, so B is handled. The next round gets C with nothing
                    // buffered, so C is handled and A never is.
                    val latest = ChannelResult.getOrNull(channel.tryReceive())
                    val item = latest ?: next
                    // Each handler is launched and not awaited, so handlers may run concurrently
                    // in scope.
                    Builders.launch(scope, null, null, ChannelItemLambda(item, source as ItemHandler?, payload as StateHolder<*>?, extra as StateHolder<*>?, null, 1), 3)
                    target = scope
                    resource = iterator
                    started = true
                    // The loop ends only when hasNext returns false or suspends; a suspended
                    // hasNext resumes through the restore path with its Boolean.
                    hasNext = iterator.hasNext(this)
                } while (hasNext !== suspended)
                return suspended
            }

            1 -> {
                // Stores the uri on the matching download while holding the manager's lock.
                val uri = target as Uri
                val isStarted = started
                val item: DownloadItem
                val manager: DownloadManager
                val mutex: Mutex
                if (isStarted) {
                    if (!isStarted) {
                        Preconditions.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    item = source as DownloadItem
                    manager = owner as DownloadManager
                    mutex = resource as Mutex
                    Results.throwOnFailure(o)
                } else {
                    Results.throwOnFailure(o)
                    manager = payload as DownloadManager
                    // Values needed after lock() are saved before it, since lock can suspend.
                    mutex = manager.mutex
                    item = extra as DownloadItem
                    target = uri
                    resource = mutex
                    owner = manager
                    source = item
                    started = true
                    if (mutex.lock(this) === suspended) {
                        return suspended
                    }
                }
                try {
                    // Rebuilds the whole list, replacing each entry whose id equals the item's
                    // with a copy holding uri.toString(). Other entries are kept as they are, and
                    // an id with no match leaves the content unchanged.
                    val value = manager.downloadsFlow.value as Iterable<*>
                    val list = ArrayList<Any?>(Iterables.collectionSizeOrDefault(value, 10))
                    for (entry in value) {
                        var download = entry as DownloadItem
                        if (Intrinsics.areEqual(download.id, item.id)) {
                            download = DownloadItem.copy(download, null, null, null, null, 0L, 0L, null, null, false, uri.toString(),
                                    null, 12582911)
                        }
                        list.add(download)
                    }
                    manager.persistList(list)
                } finally {
                    // Unlock runs in finally so a failing persistList does not leave the mutex
                    // held.
                    mutex.unlock(null)
                }
                return unit
            }

            2 -> {
                // Runs the block each time the lifecycle reaches the given state, until it is destroyed.
                val lifecycle = owner as LifecycleRegistry
                val isStarted = started
                val observerRef: ObjectRef
                val jobRef: ObjectRef
                var failure: Throwable? = null
                if (!isStarted) {
                    Results.throwOnFailure(o)
                    // Returns at once if the lifecycle is already destroyed, so the block is never
                    // started.
                    if (lifecycle.state == LifecycleState.DESTROYED) {
                        return unit
                    }
                    // jobRef and observerRef are shared with the observer and read again on
                    // cleanup, so they are stored in resource and target before suspending.
                    jobRef = ObjectRef()
                    observerRef = ObjectRef()
                    var outcome: Any? = null
                    try {
                        val state = source as LifecycleState
                        val scope = payload as CoroutineScope?
                        val block = extra as Function2?
                        resource = jobRef
                        target = observerRef
                        started = true
                        val continuation = CancellableContinuationImpl(1, ContinuationIntrinsics.intercepted(this))
                        continuation.initCancellability()
                        // State ordinals 2, 3 and 4 pair the event that starts the block with the
                        // one that stops it: ON_CREATE/ON_DESTROY, ON_START/ON_STOP and
                        // ON_RESUME/ON_PAUSE. Any other ordinal gives null for both.
                        val startEvent = when (state.ordinal) {
                            2 -> LifecycleEvent.ON_CREATE
                            3 -> LifecycleEvent.ON_START
                            4 -> LifecycleEvent.ON_RESUME
                            else -> null
                        }
                        val stopEvent = when (state.ordinal) {
                            2 -> LifecycleEvent.ON_DESTROY
                            3 -> LifecycleEvent.ON_STOP
                            4 -> LifecycleEvent.ON_PAUSE
                            else -> null
                        }
                        val mutex = Mutex()
                        val observer = RepeatOnLifecycleObserver(startEvent, jobRef, scope, stopEvent, continuation, mutex, block)
                        observerRef.element = observer
                        lifecycle.addObserver(observer)
                        // getResult yields the suspended marker until the continuation is resumed
                        // or cancelled.
                        outcome = continuation.getResult()
                    } catch (e: Throwable) {
                        failure = e
                    }
                    if (failure == null && outcome === suspended) {
                        return suspended
                    }
                } else {
                    if (!isStarted) {
                        Preconditions.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    observerRef = target as ObjectRef
                    jobRef = resource as ObjectRef
                    try {
                        Results.throwOnFailure(o)
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                // Success and failure clean up the same way, cancelling any job in jobRef and
                // removing the observer; a failure is then rethrown.
                if (failure != null) {
                    val job = jobRef.element as Job?
                    if (job != null) {
                        job.cancel(null)
                    }
                    val observer = observerRef.element as LifecycleObserver?
                    if (observer != null) {
                        lifecycle.removeObserver(observer)
                    }
                    throw failure
                }
                val job = jobRef.element as Job?
                if (job != null) {
                    job.cancel(null)
                }
                val observer = observerRef.element as LifecycleObserver?
                if (observer != null) {
                    lifecycle.removeObserver(observer)
                }
                return unit
            }

            else -> {
                // Loads the url in a temporary WebView and returns the text it produces.
                val loader = source as WebPageLoader
                val scope = target as CoroutineScope?
                val isStarted = started
                val job: Job
                val webView: WebView
                var result: Any? = null
                if (isStarted) {
                    if (!isStarted) {
                        Preconditions.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    job = owner as StandaloneCoroutine
                    webView = resource as WebView
                    try {
                        // On resume, a failure from the await gets the same cleanup as a failure
                        // before it.
                        Results.throwOnFailure(o)
                        result = o
                    } catch (e: Throwable) {
                        job.cancel(null)
                        webView.stopLoading()
                        webView.destroy()
                        throw e
                    }
                } else {
                    Results.throwOnFailure(o)
                    val shared = WebPageLoader.shared
                    webView = loader.createWebView()
                    val pageResult = CompletableDeferreds.create()
                    // pageResult is handed both to the launched WebViewLambda and to
                    // PageLoadClient, and this body waits on it.
                    job = Builders.launch(scope, null, null, WebViewLambda(webView, loader, pageResult, null, 14), 3)
                    try {
                        webView.webViewClient = PageLoadClient(webView, loader, pageResult)
                        val url = payload as String
                        val referer = extra as String?
                        val headers: Map<*, *>
                        // Only a non-null referer adds a Referer header; otherwise no extra
                        // headers are sent.
                        if (referer != null) {
                            headers = Collections.singletonMap("Referer", referer)
                        } else {
                            headers = EmptyMap.INSTANCE
                        }
                        webView.loadUrl(url, headers as Map<String, String>)
                        // target is cleared because the scope is no longer needed, while job and
                        // webView are saved for cleanup after the await resumes.
                        target = null
                        resource = webView
                        owner = job
                        started = true
                        result = pageResult.await(this)
                        if (result === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        job.cancel(null)
                        webView.stopLoading()
                        webView.destroy()
                        throw e
                    }
                }
                var html: String? = null
                try {
                    // A non-String result fails the cast and takes the same cleanup path.
                    html = result as String?
                } catch (e: Throwable) {
                    job.cancel(null)
                    webView.stopLoading()
                    webView.destroy()
                    throw e
                }
                // On success the WebView is also stopped and destroyed, so it never outlives one
                // call; a null result is returned as null.
                job.cancel(null)
                webView.stopLoading()
                webView.destroy()
                return html
            }
        }
    }
}
