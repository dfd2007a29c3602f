// Stand-in for ContentNegotiation's convertResponse step (ktor keeps it internal) under the renamed
// name ResponseConverter: the registered converters whose matcher takes the response's content
// type read the body, through ktor's own Collection<ContentConverter>.deserialize.
package unnamed

import io.ktor.http.ContentType
import io.ktor.http.Url
import io.ktor.serialization.deserialize
import io.ktor.util.reflect.TypeInfo
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.InternalAPI
import java.nio.charset.Charset

@OptIn(InternalAPI::class)
object ResponseConverter {
    /** The body converted to info's type, or null when no registered converter reads it. */
    @JvmStatic
    suspend fun convert(
        ignoredTypes: Set<Any?>,
        registrations: List<Any?>,
        requestUrl: Url,
        info: TypeInfo,
        body: Any,
        contentType: ContentType,
        charset: Charset,
    ): Any? {
        if (body !is ByteReadChannel) return null
        if (info.type in ignoredTypes) return null
        val converters = registrations.map { it as Registration }
            .filter { it.contentTypeMatcher.contains(contentType) }
            .map { it.converter }
        if (converters.isEmpty()) return null
        return converters.deserialize(body, info, charset)
    }
}
