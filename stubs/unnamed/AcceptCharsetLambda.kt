// Stand-in for the onRequest handler of ktor's HttpPlainText under the renamed name
// AcceptCharsetLambda: sets Accept-Charset unless the request has one, and sends a String body as
// text/plain in the request charset.
package unnamed

import io.ktor.client.plugins.api.OnRequestContext
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.charset
import io.ktor.http.content.TextContent
import io.ktor.http.contentType
import io.ktor.http.withCharset
import java.nio.charset.Charset

class AcceptCharsetLambda(private val acceptCharset: String?, private val requestCharset: Charset, completion: Any?) :
    suspend (OnRequestContext, HttpRequestBuilder, Any) -> Unit {
    override suspend fun invoke(context: OnRequestContext, request: HttpRequestBuilder, content: Any) {
        if (acceptCharset != null && request.headers[HttpHeaders.AcceptCharset] == null) {
            request.headers[HttpHeaders.AcceptCharset] = acceptCharset
        }
        if (content !is String) return
        val contentType = request.contentType()
        if (contentType != null && contentType.contentType != ContentType.Text.Plain.contentType) return
        val charset = contentType?.charset() ?: requestCharset
        request.setBody(TextContent(content, (contentType ?: ContentType.Text.Plain).withCharset(charset)))
    }
}
