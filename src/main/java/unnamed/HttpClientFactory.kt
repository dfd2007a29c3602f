package unnamed

import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.UserAgent
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json

/** The app's JSON format: unknown keys are skipped and defaults are written (ActionDispatcher kind 3). */
val JsonCodec: Json = Json {
    ignoreUnknownKeys = true
    encodeDefaults = true
}

/**
 * The HTTP client the app talks to its server with: OkHttp underneath, the app's user agent
 * (ActionDispatcher kind 21), JSON bodies through the app's format, per-request timeouts, and no
 * automatic status check, since every call reads the status itself.
 */
fun createHttpClient(json: Json = JsonCodec): HttpClient = HttpClient(OkHttp) {
    expectSuccess = false
    install(UserAgent) { agent = "DemoPlayer" }
    install(ContentNegotiation) { json(json) }
    install(HttpTimeout)
}
