/*
 * Checks the JSON codec and the HTTP client the app builds, the client against a StubServer on
 * loopback. The first test decodes and re-encodes a small model to show that unknown keys are
 * skipped and defaults are written. The second derives a client with config, adding two response
 * validators and an exception handler. It then sends a GET, a text POST and a request to a closed
 * port, checking the agent header, the body charset, the validator order and which exception
 * reaches the handler.
 */
package unnamed

import io.ktor.client.call.body
import io.ktor.client.plugins.HttpResponseValidator
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.request
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.contentType
import java.nio.file.Path
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import stubserver.StubServer

/** The app's own Json and HTTP client configuration (JsonConfig and ActionDispatcher kinds 3, 21, 24, 25, 28). */
class AppHttpClientTest {
    @Test
    fun appJsonSkipsUnknownKeysAndWritesDefaults() {
        // "extra" is not a field of VerticalDetails and is skipped instead of failing the decode;
        // the absent seasons takes its default, 0.
        val details = JsonCodec.decodeFromString(VerticalDetails.serializer(), """{"slug":"s","title":"T","extra":1}""")
        assertEquals(VerticalDetails("s", "T", 0), details)
        // Encoding writes seasons even at its default value.
        assertEquals("""{"slug":"s","title":"T","seasons":0}""", JsonCodec.encodeToString(VerticalDetails.serializer(), details))
    }

    @Test
    fun clientSendsTheAppAgentAndTextAndHandsResponsesAndErrorsToTheAppValidator() = runBlocking {
        val server = StubServer(0, Path.of("stubs/server/data"))
        val seen = mutableListOf<String>()
        val errors = mutableListOf<Throwable>()
        // config returns a new client built from this one's settings plus the block, so the
        // validators below are added to the app's configuration.
        val client = createHttpClient().config {
            HttpResponseValidator {
                validateResponse { seen += "first ${it.status.value}" }
                validateResponse { seen += "second" }
                handleResponseExceptionWithRequest { cause, _ -> errors += cause }
            }
        }
        try {
            // A 404 does not throw here: the response comes back and both validators see it.
            val response = client.get(server.baseUrl() + "/nowhere")
            assertEquals("DemoPlayer", response.request.headers[HttpHeaders.UserAgent])
            assertEquals("Not found: GET /nowhere", response.body<String>())
            // once each, in the order given: the app's validator body (it keeps the order, where
            // ktor's own plugin reverses it) stands in the client's own
            assertEquals(listOf("first 404", "second"), seen)
            // a String body goes out as text in the plain-text plugin's charset
            val sent = client.post(server.baseUrl() + "/v1/diagnostics?device=d1") {
                contentType(ContentType.Text.Plain)
                setBody("привет")
            }
            assertEquals("text/plain; charset=UTF-8", sent.request.content.contentType.toString())
            // "привет" is 6 characters but 12 bytes in UTF-8; the reply says 6, so the server
            // counts characters of the decoded text.
            assertEquals("received 6 chars from d1", sent.body<String>())
            // The port is read before the server closes, so the next request targets an address
            // where nothing listens.
            val port = server.port()
            server.close()
            val failed = runCatching { client.get("http://127.0.0.1:$port/") }.exceptionOrNull()
            // The handler received exactly the exception that the call threw, and only once.
            assertEquals(listOf(failed), errors)
            assertTrue(failed is java.net.ConnectException)
        } finally {
            client.close()
            server.close()
        }
    }
}
