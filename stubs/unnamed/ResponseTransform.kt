// Stand-in for the platform response interceptor of ktor's defaultTransformers under the renamed
// name ResponseTransform. The client keeps ktor's own default transformers, which do this work, so
// this body is not installed and throws if run.
package unnamed

import io.ktor.util.pipeline.PipelineContext

class ResponseTransform(private val pipelines: ClientPipelines, completion: Any?) :
    suspend (PipelineContext<Any, Any>, Any) -> Unit {
    override suspend fun invoke(context: PipelineContext<Any, Any>, subject: Any) {
        throw UnsupportedOperationException("platform response transformer: ktor's own transformers do this work")
    }
}
