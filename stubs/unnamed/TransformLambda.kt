// Stand-in for two pipeline interceptors of ktor's defaultTransformers under the renamed name
// TransformLambda. Kind 1 (request Render) turns the body types the client can send as they are
// (text, bytes, a channel, an InputStream, ready content) into outgoing content and sets Accept
// when the request has none; kind 2 (response Parse, the JVM part) hands a body asked for as an
// InputStream over as one.
package unnamed

import io.ktor.client.call.HttpClientCall
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpResponseContainer
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.content.ByteArrayContent
import io.ktor.http.content.OutgoingContent
import io.ktor.http.content.TextContent
import io.ktor.http.contentType
import io.ktor.util.pipeline.PipelineContext
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.jvm.javaio.toByteReadChannel
import io.ktor.utils.io.jvm.javaio.toInputStream
import java.io.InputStream
import kotlinx.coroutines.job

class TransformLambda(arity: Int, completion: Any?, @JvmField val kind: Byte) :
    suspend (PipelineContext<Any, Any>, Any) -> Unit {
    override suspend fun invoke(pipeline: PipelineContext<Any, Any>, subject: Any) {
        if (kind.toInt() == 1) {
            render(pipeline, pipeline.context as HttpRequestBuilder, subject)
            return
        }
        val (info, body) = subject as HttpResponseContainer
        if (body is ByteReadChannel && info.type == InputStream::class) {
            val call = pipeline.context as HttpClientCall
            pipeline.proceedWith(HttpResponseContainer(info, body.toInputStream(call.coroutineContext.job)))
        }
    }

    private suspend fun render(pipeline: PipelineContext<Any, Any>, request: HttpRequestBuilder, body: Any) {
        if (request.headers[HttpHeaders.Accept] == null) {
            request.headers.append(HttpHeaders.Accept, "*/*")
        }
        val type = request.contentType()
        val length = request.headers[HttpHeaders.ContentLength]?.toLong()
        val content: OutgoingContent? = when (body) {
            is String -> TextContent(body, type ?: ContentType.Text.Plain)
            is ByteArray -> ByteArrayContent(body, type ?: ContentType.Application.OctetStream)
            is ByteReadChannel -> channelContent(type, length) { body }
            is OutgoingContent -> body
            is InputStream -> channelContent(type, length) { body.toByteReadChannel() }
            else -> null
        }
        if (content?.contentType != null) {
            request.headers.remove(HttpHeaders.ContentType)
            pipeline.proceedWith(content)
        }
    }

    private fun channelContent(type: ContentType?, length: Long?, open: () -> ByteReadChannel) =
        object : OutgoingContent.ReadChannelContent() {
            override val contentType: ContentType = type ?: ContentType.Application.OctetStream
            override val contentLength: Long? = length
            override fun readFrom(): ByteReadChannel = open()
        }
}
