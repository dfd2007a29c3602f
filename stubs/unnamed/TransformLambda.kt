// Stand-in for the pipeline interceptors of ktor's defaultTransformers under the renamed name
// TransformLambda (kind 1: request Render, kind 2: response Parse). The client keeps ktor's own
// default transformers, which do this work, so these bodies are not installed and throw if run.
package unnamed

import io.ktor.util.pipeline.PipelineContext

class TransformLambda(arity: Int, completion: Any?, @JvmField val kind: Byte) :
    suspend (PipelineContext<Any, Any>, Any) -> Unit {
    override suspend fun invoke(context: PipelineContext<Any, Any>, subject: Any) {
        throw UnsupportedOperationException("defaultTransformers body $kind: ktor's own transformers do this work")
    }
}
