// Stand-in for ktor's URL helpers under the renamed name z75: c is URLBuilder.takeFrom(String).
package unnamed

import io.ktor.http.URLBuilder
import io.ktor.http.takeFrom

object z75 {
    @JvmStatic
    fun c(url: URLBuilder, value: String) {
        url.takeFrom(value)
    }
}
