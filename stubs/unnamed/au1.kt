// Stand-in for ktor's HttpTimeoutConfig under the renamed name au1: c, b and d set the request,
// connect and socket timeouts (ms) of the real config it holds.
package unnamed

import io.ktor.client.plugins.HttpTimeoutConfig

class au1 {
    @JvmField
    val config = HttpTimeoutConfig()

    fun c(millis: Long) {
        config.requestTimeoutMillis = millis
    }

    fun b(millis: Long) {
        config.connectTimeoutMillis = millis
    }

    fun d(millis: Long) {
        config.socketTimeoutMillis = millis
    }
}
