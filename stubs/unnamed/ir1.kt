// Stand-in for ktor's HttpClient (io.ktor.client.HttpClient) under the renamed name ir1. The real
// class is final, so this holds one: built from the engine and the config the caller put together.
package unnamed

import io.ktor.client.HttpClient

class ir1(engine: n33, config: mr1) {
    @JvmField
    val client = HttpClient(engine.engine, config.config)
}
