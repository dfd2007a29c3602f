// Stand-in for the resume loop of kotlin.coroutines.jvm.internal.BaseContinuationImpl, under which
// the renamed SuspendLambda runs. It is written in Kotlin so that Kotlin subclasses see resumeWith
// as implemented. A resumption runs invokeSuspend on the context's dispatcher when that dispatcher
// asks for it (as the library's intercepted frames do), then hands the outcome to the completion.
package unnamed

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineDispatcher

abstract class SuspendLambdaCore(completion: kotlin.coroutines.Continuation<*>?) : LambdaCompletion, Continuation2<Any?> {
    @JvmField
    @Suppress("UNCHECKED_CAST")
    val completion: kotlin.coroutines.Continuation<Any?>? = completion as kotlin.coroutines.Continuation<Any?>?

    /** Runs the body from its saved label; result is the raw value or failure it resumes with. */
    abstract fun invokeSuspend(result: Any?): Any?

    override val context: CoroutineContext
        get() = completion?.context ?: EmptyCoroutineContext

    final override fun resumeWith(result: Result<Any?>) {
        // The body reads the raw form: the value itself, or the failure that throwOnFailure rethrows.
        val raw: Any? = result.exceptionOrNull()?.let { ResultKt.createFailure(it) } ?: result.getOrNull()
        val context = context
        val dispatcher = context[ContinuationInterceptor] as? CoroutineDispatcher
        if (dispatcher != null && dispatcher.isDispatchNeeded(context)) {
            dispatcher.dispatch(context, Runnable { step(raw) })
        } else {
            step(raw)
        }
    }

    private fun step(raw: Any?) {
        val outcome: Result<Any?> = try {
            val value = invokeSuspend(raw)
            if (value === CoroutineSingletons.COROUTINE_SUSPENDED) {
                return
            }
            Result.success(value)
        } catch (e: Throwable) {
            Result.failure(e)
        }
        completion?.resumeWith(outcome)
    }

    override fun toString(): String = "Continuation at " + javaClass.name
}
