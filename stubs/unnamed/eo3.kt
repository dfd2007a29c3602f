// Stand-in for ktor's request helpers under the renamed name eo3: m is header(name, value).
package unnamed

import io.ktor.client.request.header

object eo3 {
    @JvmStatic
    fun m(builder: ys1, name: String, value: Any?) {
        builder.builder.header(name, value)
    }
}
