package unnamed

import kotlin.coroutines.coroutineContext

class CoroutineBridge(
    val block: zb1<Any?>,
    val argument: Any?,
    val kind: Byte
) : zb1<Any?> {
    override suspend fun a(collector: ac1) {
        // Any kind other than 0–4 takes the last branch; each branch casts argument unchecked, so
        // a mismatched argument throws ClassCastException.
        when (kind.toInt()) {
            0 -> {
                // Completion action: called with the failure cause, or with null after normal completion
                val action = argument as vh1
                try {
                    block.a(collector)
                } catch (error: Throwable) {
                    y70.v(sv4(error), action, error)
                    // Rethrowing means the action's null call below only happens after the block
                    // finishes normally.
                    throw error
                }
                val safeCollector = tx3(collector, coroutineContext)
                try {
                    action.g(safeCollector, null)
                } finally {
                    // This call sits in finally, so it runs whether or not the action throws.
                    safeCollector.u()
                }
            }
            1 -> {
                // A null result from a90.l ends the branch without logging.
                val error = a90.l(block as xj0, collector) ?: return
                (argument as ErrorLog).g(collector, error)
            }
            2 -> {
                val owner = ObfuscatedCoroutineAction(argument as FlowSink, collector, 4)
                try {
                    (block as ResilientFlow<Any?>).collect(owner)
                } catch (error: d) {
                    // Only the abort raised by this collector ends the flow quietly
                    if (error.a !== owner) {
                        throw error
                    }
                    m90.u(coroutineContext)
                }
            }
            3 -> {
                val owner = ObfuscatedCoroutineAction(collector, argument as ItemRepository, 6)
                block.a(owner)
            }
            4 -> {
                val owner = ObfuscatedCoroutineAction(collector, argument as RateCache, 8)
                block.a(owner)
            }
            else -> {
                val owner = ObfuscatedCoroutineAction(collector, argument as SettingsRepository, 12)
                block.a(owner)
            }
        }
    }
}
