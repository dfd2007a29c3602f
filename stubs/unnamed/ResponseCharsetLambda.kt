// Stand-in for the transformResponseBody handler of ktor's HttpPlainText under the renamed name
// ResponseCharsetLambda: a body asked for as String is decoded in the response's charset, else in
// the fallback.
package unnamed

import io.ktor.client.plugins.api.TransformResponseBodyContext
import io.ktor.client.statement.HttpResponse
import io.ktor.http.charset
import io.ktor.util.reflect.TypeInfo
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.toByteArray
import java.nio.charset.Charset

class ResponseCharsetLambda(private val fallback: Charset, completion: Any?) :
    suspend (TransformResponseBodyContext, HttpResponse, ByteReadChannel, TypeInfo) -> Any? {
    override suspend fun invoke(context: TransformResponseBodyContext, response: HttpResponse, content: ByteReadChannel, type: TypeInfo): Any? {
        if (type.type != String::class) return null
        val charset = response.charset() ?: fallback
        return String(content.toByteArray(), charset)
    }
}
