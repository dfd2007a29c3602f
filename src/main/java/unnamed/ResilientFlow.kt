/*
 * Wraps an upstream flow with a suspend action, and the order of the constructor's parameters
 * picks the mode. Mode 0 runs the action on a SafeCollector, releases that collector even if the
 * action throws, and then sends upstream values straight to the caller's collector. Mode 1
 * collects upstream through a ResumableStep built with the action and a fresh BooleanRef.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ResilientFlow<T> : Flow<T> {
    @JvmField
    val mode: Byte

    @JvmField
    val action: suspend (collector: FlowCollector<T>) -> Unit

    @JvmField
    val upstream: Flow<T>

    constructor(upstream: Flow<T>, action: suspend (FlowCollector<T>) -> Unit) {
        mode = 1
        this.upstream = upstream
        this.action = action
    }

    constructor(action: suspend (FlowCollector<T>) -> Unit, upstream: Flow<T>) {
        mode = 0
        this.action = action
        this.upstream = upstream
    }

    override suspend fun collect(
        collector: FlowCollector<T>,
    ) {
        if (mode == 0.toByte()) {
            // Run the action on a checked collector before the upstream values
            val safeCollector = SafeCollector(collector, coroutineContext)
            try {
                action(safeCollector)
            } finally {
                safeCollector.releaseIntercepted()
            }

            upstream.collect(collector)
        } else {
            // A new flag is made for each collect call, so separate collections never share it.
            val increase = kotlin.jvm.internal.Ref.BooleanRef()

            upstream.collect(
                ResumableStep(increase, collector, action, 2)
            )
        }
    }
}
