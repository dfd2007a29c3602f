// Stand-in for ktor's OkHttpConfig (the OkHttp engine's config) under the renamed name k33. It
// holds the real config; a is its OkHttpClient.Builder block, handed on to the real config.
package unnamed

import io.ktor.client.engine.okhttp.OkHttpConfig
import okhttp3.OkHttpClient

class k33 {
    @JvmField
    val config = OkHttpConfig()

    var a: (OkHttpClient.Builder) -> Unit = {}
        set(value) {
            field = value
            config.config(value)
        }
}
