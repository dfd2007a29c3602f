/*
 * Gives the counter a fresh id from the worker's registry, then runs a scope task unless the
 * source is closed.
 */
package unnamed

internal suspend fun scopedCounter(
    counter: Counter,
    worker: ScopeWorker,
    tag: Any?,
    notify: Boolean,
    source: FileSource
) {
    val registry = worker.registry()

    // The id is taken even when the source turns out to be closed.
    counter.value = registry.ids.counter.incrementAndGet()

    if (source.closed.get()) {
        Assertions.illegalState("This scope has already been closed.")
    } else {
        CoroutineHelpers.runIn(source.context, ScopeTask(source, tag, null))
        if (notify) {
            // A null tag gives hash 0.
            worker.events.post(RankedValue(tag.hashCode(), counter.value, tag))
        }
    }
}
