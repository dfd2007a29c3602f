// Stand-in for ktor's OkHttpEngine under the renamed name n33: the real engine built on the config.
package unnamed

import io.ktor.client.engine.okhttp.OkHttpEngine

class n33(config: k33) {
    @JvmField
    val engine = OkHttpEngine(config.config)
}
