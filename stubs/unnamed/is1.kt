// Stand-in for ktor's HttpMethod under the renamed name is1: it holds the real method; b is GET,
// c is POST.
package unnamed

import io.ktor.http.HttpMethod

class is1(@JvmField val method: HttpMethod) {
    companion object {
        @JvmField
        val b = is1(HttpMethod.Get)

        @JvmField
        val c = is1(HttpMethod.Post)
    }
}
