// Stand-in for ktor's HttpTimeoutCapability holder under the renamed name zt1: a is the real
// capability key the timeout config is set under.
package unnamed

import io.ktor.client.plugins.HttpTimeoutCapability

object zt1 {
    @JvmField
    val a = HttpTimeoutCapability
}
