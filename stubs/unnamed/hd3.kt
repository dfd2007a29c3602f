// Stand-in for ktor's PipelineContext (io.ktor.util.pipeline.PipelineContext) under the renamed
// name hd3. ktor's class can't be extended from outside (its execute is internal), so this is the
// same contract under the renamed members: a is the context (field) and execute(subject) (call),
// b the subject, c proceed, d the coroutine context, e proceedWith(subject).
package unnamed

abstract class hd3(@JvmField val a: Any) {
    abstract suspend fun a(subject: Any): Any

    abstract fun b(): Any

    abstract suspend fun c(): Any

    abstract fun d(): ag0

    abstract suspend fun e(subject: Any): Any
}
