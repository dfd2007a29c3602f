/*
 * Runs as a two-argument suspend lambda that, on its first run, passes a float amount to the
 * player's resources, calling setSubtitleSize when variant is 0 and setPlaybackSpeed for any other
 * variant. It returns the suspension marker if that setter suspends. invoke builds a fresh copy
 * through create before running it, so each call starts with started false.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class CoroutineInvoker(
    val player: VideoPlayer,
    val amount: Float,
    completion: Continuation2<Any?>?,
    val variant: Byte
) : SuspendLambda(2, completion), SuspendFunction2<CoroutineScope, Continuation2<Unit>, Any?> {
    var started: Boolean = false

    override fun invoke(p1: CoroutineScope, p2: Continuation2<Unit>): Any? {
        return (this.create(p2 as Continuation2<Any?>, p1) as CoroutineInvoker).invokeSuspend(Unit)
    }

    override fun create(p1: Continuation2<Any?>, p2: Any?): Continuation2<Any?> =
        CoroutineInvoker(this.player, this.amount, p1, this.variant)


    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        var outcome: Any? = Unit

        // On resumption only the result's failure is checked, and Unit is returned; a value the
        // setter produced is never passed on.
        if (this.started) {
            ResultKt.throwOnFailure(result)
        } else {
            ResultKt.throwOnFailure(result)
            val resources = this.player.resources
            this.started = true

            val status = if (this.variant.toInt() == 0)
                resources.setSubtitleSize(this.amount, this)
            else
                resources.setPlaybackSpeed(this.amount, this)

            if (status == suspended) {
                outcome = suspended
            }
        }

        return outcome
    }
}
