/*
 * Sends HTTP requests through one client that is built once in init, timing each call with
 * SystemClock.elapsedRealtime. Each request method applies the headers from the map and passes the
 * one value l to three setters on au1. It turns the response into an HttpResponse2 carrying the
 * status and the elapsed milliseconds. Any exception becomes a status-0 HttpResponse2 instead of
 * being thrown. readStream separately collects up to a byte limit from a channel and decodes it to
 * a string.
 */
package unnamed

import android.os.SystemClock
import kotlinx.coroutines.CancellationException
import kotlin.coroutines.coroutineContext
import kotlin.reflect.KType

class PingClient {
    private val client: ir1

    init {
        val config = mr1(0.toByte())
        config.I(du1.b, lt0(26.toByte()))
        val engineConfig = k33()
        engineConfig.a = f13(4.toByte())
        (config.n as (k33) -> Unit).invoke(engineConfig)
        client = ir1(n33(engineConfig), config)
    }

    /** GET dowolnego URL z podanymi nagłówkami. */
    suspend fun sendRequest(s: String, map: Map<String, String>, l: Long, i: Int): HttpResponse2 {
        // The start mark is taken before the try, so the reported time also covers requests that
        // fail.
        val o = SystemClock.elapsedRealtime()
        return try {
            val builder = ys1()
            z75.c(builder.a, s)
            for ((k, v) in map) {
                eo3.m(builder, k, v)
            }

            val timeoutConfig = au1()
            timeoutConfig.c(l)
            timeoutConfig.b(l)
            timeoutConfig.d(l)
            builder.b(zt1.a, timeoutConfig)
            builder.c(is1.b)

            n91(builder, client).u { response ->
                HttpResponse2(response.status.value, SystemClock.elapsedRealtime() - o)
            }
        } catch (e: Exception) {
            // A CancellationException is passed to m90.u with the current coroutine context before
            // any error response is built.
            if (e is CancellationException) m90.u(coroutineContext)
            // Status 0 marks a failed call, and the message joins the exception class and its
            // text, for example "IOException: reset".
            HttpResponse2(0, SystemClock.elapsedRealtime() - o, "", "${e::class.java.simpleName}: ${e.message}")
        }
    }

    /** POST z pustym ciałem i podanymi nagłówkami. */
    suspend fun sendFormRequest(s: String, map: Map<String, String>, l: Long, i: Int): HttpResponse2 {
        val o = SystemClock.elapsedRealtime()
        return try {
            val builder = ys1()
            builder.c(is1.c)
            z75.c(builder.a, s)
            for ((k, v) in map) {
                eo3.m(builder, k, v)
            }
            // The body is set to an empty string, and the type information for String follows so
            // the body can be serialized.
            builder.d = ""
            val bodyClass = es3.a(String::class.java)
            var bodyType: KType? = null
            try {
                bodyType = es3.c(String::class.java)
            } catch (e: Throwable) {
                // Bez pełnej informacji o typie zostaje null.
            }
            builder.a(m65(bodyClass, false, bodyType))

            val timeoutConfig = au1()
            timeoutConfig.c(l)
            timeoutConfig.b(l)
            timeoutConfig.d(l)
            builder.b(zt1.a, timeoutConfig)

            n91(builder, client).u { response ->
                HttpResponse2(response.status.value, SystemClock.elapsedRealtime() - o)
            }
        } catch (e: Exception) {
            if (e is CancellationException) m90.u(coroutineContext)
            HttpResponse2(0, SystemClock.elapsedRealtime() - o, "", "${e::class.java.simpleName}: ${e.message}")
        }
    }

    suspend fun readStream(toggleSource: io.ktor.utils.io.ByteReadChannel, limit: Int): String {
        val buffer = ByteArray(limit)
        var total = 0
        // One read may return fewer bytes than asked for, so the loop repeats until limit bytes
        // arrive or a read gives zero or less. For example, with limit 10, reads of 4 and then 6
        // fill the buffer exactly.
        while (total < limit) {
            val read = OwnerUtils.readInto(toggleSource, buffer, total, limit - total)
            if (read <= 0) break
            total += read
        }
        // Only the first total bytes are decoded, so unfilled buffer space is ignored.
        return StringUtils.decodeBytes(buffer, total, 4)
    }
}
