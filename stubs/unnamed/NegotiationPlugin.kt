// Stand-in for the ContentNegotiation plugin's builder (ktor's ClientPluginBuilder for
// ContentNegotiationConfig) under the renamed name NegotiationPlugin: the real type.
package unnamed

import io.ktor.client.plugins.api.ClientPluginBuilder
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig

typealias NegotiationPlugin = ClientPluginBuilder<ContentNegotiationConfig>
