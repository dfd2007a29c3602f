/*
 * Two coroutine bodies share this class: kind 0 polls a DeviceLoginManager on a jittered backoff
 * schedule for the id passed to invoke, and kind 1 validates a code through an AuthViewModel's
 * repository and then finishes it. invoke copies the lambda through create, which rebuilds the
 * matching kind and, for kind 0, stores the invoke argument in holder. invokeSuspend branches on
 * kind and resumes from label, while the manager's trackedId, backoffUntilElapsed and retryPending
 * fields carry the schedule across runs.
 */
package unnamed

import android.os.SystemClock
import java.util.concurrent.CancellationException

// Suspend lambda holding two coroutine bodies, selected by [kind].
class RetryBackoffContinuation : SuspendLambda, Function2 {
    @JvmField
    var label: Byte = 0
    @JvmField
    val kind: Byte
    @JvmField
    var holder: Any? = null
    @JvmField
    val argument: Any?
    @JvmField
    var flag = false

    constructor(viewModel: AuthViewModel?, code: String?, flag: Boolean, continuation: Continuation?) : super(2, continuation) {
        kind = 1
        holder = viewModel
        argument = code
        this.flag = flag
    }

    constructor(manager: DeviceLoginManager?, continuation: Continuation?) : super(2, continuation) {
        kind = 0
        argument = manager
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p2 as Continuation?, p1) as RetryBackoffContinuation).invokeSuspend(Unit.INSTANCE)
    }

    override fun create(continuation: Continuation?, p: Any?): Continuation {
        return if (kind.toInt() == 0)
            RetryBackoffContinuation(argument as DeviceLoginManager?, continuation).apply { holder = p }
        else
            RetryBackoffContinuation(holder as AuthViewModel?, argument as String?, flag, continuation)
    }

    override fun invokeSuspend(o: Any?): Any? {
        val unit: Any? = Unit.INSTANCE
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        if (kind.toInt() == 0) {
            // Polls after each backoff deadline; a failed poll is retried once after a short delay.
            val manager = argument as DeviceLoginManager
            val id = holder as Long?
            val resumedLabel = label.toInt()
            var retrying = false
            var cancellation: CancellationException? = null
            var response: Any? = null
            var httpError: HttpException? = null
            // step picks the loop branch: 0 waits for the deadline, 1 polls, 2 checks the
            // response, 3 is a retryable failure and 4 inspects an HTTP error.
            var step = 0
            if (resumedLabel != 0) {
                if (resumedLabel != 1) {
                    if (resumedLabel != 2) {
                        Preconditions.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    retrying = flag
                    try {
                        Results.throwOnFailure(o)
                        response = o
                        step = 2
                    } catch (e: CancellationException) {
                        cancellation = e
                    } catch (e: HttpException) {
                        httpError = e
                        step = 4
                    } catch (e: Exception) {
                        step = 3
                    }
                } else {
                    Results.throwOnFailure(o)
                    step = 1
                }
            } else {
                Results.throwOnFailure(o)
                // A new id restarts the schedule, with the first poll after a random 0 to 30000 ms
                // and no retry pending. The same id keeps the manager's existing deadline, so a
                // relaunch does not poll early.
                if (!Intrinsics.areEqual(id, manager.trackedId)) {
                    manager.trackedId = id
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    manager.backoffUntilElapsed = Randoms.initial.nextLong(30001L) + elapsedRealtime
                    manager.retryPending = false
                }
                if (id == null) {
                    return unit
                }
                step = 0
            }
            if (cancellation == null) {
                loop@ while (true) {
                    val shouldRetry: Boolean
                    when (step) {
                        0 -> {
                            val context = this.context
                            if (Jobs.isActive(context)) {
                                var remaining = manager.backoffUntilElapsed - SystemClock.elapsedRealtime()
                                // A deadline already passed gives delay(0), so the poll runs
                                // without waiting.
                                if (remaining < 0L) {
                                    remaining = 0L
                                }
                                holder = null
                                label = 1
                                if (Delays.delay(remaining, this) === suspended) {
                                    return suspended
                                }
                                step = 1
                                continue@loop
                            }
                            return unit
                        }

                        1 -> {
                            retrying = manager.retryPending
                            manager.retryPending = false
                            // The next regular poll is pushed out before polling, so a success
                            // leaves 180000 ms plus up to 15000 ms of jitter. retrying reads and
                            // clears the flag set by an earlier failure.
                            manager.backoffUntilElapsed = SystemClock.elapsedRealtime() + 180000L + Randoms.jitter.nextLong(15001L)
                            try {
                                val poll = PollLambda(manager, null, 15)
                                holder = null
                                flag = retrying
                                label = 2
                                // withTimeoutOrNull gives null after 8000 ms, which step 2 treats
                                // as a retryable failure.
                                response = Timeouts.withTimeoutOrNull(8000L, poll, this)
                                if (response === suspended) {
                                    return suspended
                                }
                                step = 2
                            } catch (e: CancellationException) {
                                cancellation = e
                                break@loop
                            } catch (e: HttpException) {
                                httpError = e
                                step = 4
                            } catch (e: Exception) {
                                step = 3
                            }
                            continue@loop
                        }

                        2 -> {
                            if (response == null) {
                                step = 3
                                continue@loop
                            }
                            shouldRetry = false
                        }

                        3 -> shouldRetry = true

                        else -> {
                            val code = httpError!!.code
                            // A 429 lengthens the wait to 240000 ms plus jitter and, not being
                            // 5xx, is not retried early. A 5xx response goes to step 3; for
                            // example, 503 becomes step 3.
                            if (code == 429) {
                                manager.backoffUntilElapsed = SystemClock.elapsedRealtime() + 240000L + Randoms.jitter.nextLong(15001L)
                            }
                            if (500 <= code && code < 600) {
                                step = 3
                                continue@loop
                            }
                            shouldRetry = false
                        }
                    }
                    // Only one short retry follows a failure: the first failed poll sets
                    // retryPending and a deadline 30000 to 45000 ms away. If that retry also
                    // fails, retrying is true, so control drops to step 0 and the 180000 ms
                    // deadline set in step 1 stands.
                    if (shouldRetry && !retrying) {
                        manager.retryPending = true
                        manager.backoffUntilElapsed = SystemClock.elapsedRealtime() + 30000L + Randoms.jitter.nextLong(15001L)
                        step = 0
                        continue@loop
                    }
                    step = 0
                }
            }
            // Reached only after a CancellationException from the poll; unless already retrying, a
            // short retry is scheduled for the next run before the exception is rethrown.
            if (!retrying) {
                manager.retryPending = true
                val deadline = SystemClock.elapsedRealtime() + 30000L
                manager.backoffUntilElapsed = Randoms.jitter.nextLong(15001L) + deadline
            }
            throw cancellation!!
        }
        // Kind 1: label 1 means resumed with validate's result, and label 2 means resumed after
        // finish.
        val viewModel = holder as AuthViewModel
        val repository = viewModel.repository
        val resumedLabel = label.toInt()
        val verified: Any?
        if (resumedLabel != 0) {
            if (resumedLabel != 1) {
                if (resumedLabel == 2) {
                    Results.throwOnFailure(o)
                    return unit
                }
                Preconditions.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            Results.throwOnFailure(o)
            verified = o
        } else {
            Results.throwOnFailure(o)
            val code = argument as String?
            label = 1
            verified = repository.validate(code, this)
            if (verified === suspended) {
                return suspended
            }
        }
        // A false validation flags invalid through updateState(null, true) and skips finish.
        if (!(verified as Boolean)) {
            val invalid = viewModel.invalid
            invalid.updateState(null, true)
            return unit
        }
        val currentFlag = flag
        label = 2
        // finish's result is ignored; only whether it suspended matters.
        if (repository.finish(currentFlag, this) !== suspended) {
            return unit
        }
        return suspended
    }
}
