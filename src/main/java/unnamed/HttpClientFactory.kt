package unnamed

import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.HttpCallValidatorConfig
import io.ktor.client.plugins.HttpPlainTextConfig
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.UserAgent
import io.ktor.client.plugins.api.createClientPlugin
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json

/** The app's JSON format (JsonConfig, ActionDispatcher kind 3): unknown keys are skipped and defaults are written. */
val JsonCodec: Json = JsonConfig.json.json()

/**
 * ktor's response validation with the app's own plugin body (ActionDispatcher kind 24). It has the
 * built-in plugin's name, so the client installs it in that one's place.
 */
private val CallValidator = createClientPlugin("HttpResponseValidator", ::HttpCallValidatorConfig) {
    ActionDispatcher(24.toByte()).invoke(PluginScope(this, ValidatorConfig(pluginConfig)))
}

/** ktor's plain-text charset handling with the app's own plugin body (ActionDispatcher kind 28), in the built-in one's place. */
private val PlainText = createClientPlugin("HttpPlainText", ::HttpPlainTextConfig) {
    ActionDispatcher(28.toByte()).invoke(PluginScope(this, CharsetConfig(pluginConfig)))
}

/**
 * The HTTP client the app talks to its server with: OkHttp underneath, the app's user agent
 * (ActionDispatcher kind 21), JSON bodies through the app's format, per-request timeouts, the
 * app's body conversions (kind 25), and no automatic status check, since every call reads the
 * status itself.
 */
fun createHttpClient(json: Json = JsonCodec): HttpClient = HttpClient(OkHttp) {
    expectSuccess = false
    install(UserAgent) { ActionDispatcher(21.toByte()).invoke(AgentConfig(this)) }
    install(ContentNegotiation) { json(json) }
    install(HttpTimeout)
    // Under the built-in transformers' key, so these run in their place.
    install("DefaultTransformers") { ActionDispatcher(25.toByte()).invoke(ClientPipelines(this)) }
    install(CallValidator)
    // Last, where the client would install its own.
    install(PlainText)
}
