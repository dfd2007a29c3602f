package unnamed

import kotlinx.coroutines.withContext

/** Lets the worker finish its job; the result is not passed on. */
internal suspend fun scopedJobRunner(worker: ScopeWorker) {
    worker.finish()
}

internal suspend fun scopedJobRunner(managed: ManagedScope): SliceEntry? {
    // Throws IllegalStateException before switching context once the scope is closed.
    check(!managed.closed.get()) { "This scope has already been closed." }
    return withContext(managed.context) { FileLoaderCoroutine(1, managed)() as SliceEntry? }
}
