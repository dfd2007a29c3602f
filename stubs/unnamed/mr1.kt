// Stand-in for ktor's HttpClientConfig under the renamed name mr1: I installs a plugin into the
// real config it holds; n is the engine block that the caller applies to the engine's config.
package unnamed

import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.HttpClientEngineConfig
import io.ktor.client.plugins.HttpClientPlugin

class mr1(kind: Byte) {
    @JvmField
    val config = HttpClientConfig<HttpClientEngineConfig>()

    /** The engine block; empty unless set, as in ktor. */
    @JvmField
    var n: Any = { _: Any? -> }

    fun <B : Any, P : Any> I(plugin: HttpClientPlugin<B, P>, configure: B.() -> Unit) {
        config.install(plugin, configure)
    }
}
