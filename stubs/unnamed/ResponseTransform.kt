// Stand-in for the response Parse interceptor of ktor's defaultTransformers under the renamed name
// ResponseTransform: a raw body asked for as Unit, Int, Source, ByteArray, ByteReadChannel or
// HttpStatusCode is handed over as that type. A channel is copied under the client's scope, and
// the response stays open until the copy ends. Multipart bodies are not read (the app asks for
// none).
package unnamed

import io.ktor.client.call.HttpClientCall
import io.ktor.client.statement.HttpResponseContainer
import io.ktor.http.HttpStatusCode
import io.ktor.util.pipeline.PipelineContext
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.cancel
import io.ktor.utils.io.copyTo
import io.ktor.utils.io.readRemaining
import io.ktor.utils.io.toByteArray
import io.ktor.utils.io.writer
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.io.Source
import kotlinx.io.readString

class ResponseTransform(private val pipelines: ClientPipelines, completion: Any?) :
    suspend (PipelineContext<Any, Any>, Any) -> Unit {
    override suspend fun invoke(pipeline: PipelineContext<Any, Any>, subject: Any) {
        val (info, body) = subject as HttpResponseContainer
        if (body !is ByteReadChannel) return
        val response = (pipeline.context as HttpClientCall).response
        val result: Any = when (info.type) {
            Unit::class -> {
                body.cancel()
                Unit
            }
            Int::class -> body.readRemaining().readString().toInt()
            Source::class -> body.readRemaining()
            ByteArray::class -> body.toByteArray()
            ByteReadChannel::class -> {
                val responseJob = Job(response.coroutineContext[Job])
                val copy = pipelines.client.writer(pipelines.client.coroutineContext) {
                    try {
                        body.copyTo(channel, Long.MAX_VALUE)
                    } catch (cause: CancellationException) {
                        response.cancel(cause)
                        throw cause
                    } catch (cause: Throwable) {
                        response.cancel("Receive failed", cause)
                        throw cause
                    }
                }
                copy.job.invokeOnCompletion { responseJob.complete() }
                copy.channel
            }
            HttpStatusCode::class -> {
                body.cancel()
                response.status
            }
            else -> return
        }
        pipeline.proceedWith(HttpResponseContainer(info, result))
    }
}
