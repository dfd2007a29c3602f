// Stand-in for ktor's HttpTimeout plugin holder under the renamed name du1: b is the real plugin.
package unnamed

import io.ktor.client.plugins.HttpTimeout

object du1 {
    @JvmField
    val b = HttpTimeout
}
