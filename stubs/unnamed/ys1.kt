// Stand-in for ktor's HttpRequestBuilder under the renamed name ys1. It holds the real builder: a
// is its URL builder, c its headers, d its body; a(type) sets the body type, b(key, config) an
// engine capability (the timeout), c(method) the method.
package unnamed

import io.ktor.client.engine.HttpClientEngineCapability
import io.ktor.client.plugins.HttpTimeoutConfig
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.HeadersBuilder
import io.ktor.http.URLBuilder
import io.ktor.utils.io.InternalAPI

@OptIn(InternalAPI::class)
class ys1 {
    @JvmField
    val builder = HttpRequestBuilder()

    @JvmField
    val a: URLBuilder = builder.url

    @JvmField
    val c = HeaderValues(builder.headers)

    var d: Any
        get() = builder.body
        set(value) {
            builder.body = value
        }

    fun a(type: m65) {
        builder.bodyType = type.info
    }

    fun b(key: HttpClientEngineCapability<HttpTimeoutConfig>, config: au1) {
        builder.setCapability(key, config.config)
    }

    fun c(method: is1) {
        builder.method = method.method
    }

    /** The request's headers as the renamed code reads them: j gives a header's first value. */
    class HeaderValues(private val headers: HeadersBuilder) {
        fun j(name: String): String? = headers[name]
    }
}
