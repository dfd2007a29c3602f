/*
 * Feeds a fixed list of server-sent events through the collector that turns an addon's stream into
 * AddonMessage values, and checks what comes out. read wraps the events in a flow and collects it
 * inside channelFlow, so the collector can send into that producer scope. toList gathers all that
 * is sent, under runBlocking. The last argument is the base URL that root-relative links are
 * resolved against. An error raised while collecting leaves read as an exception.
 */
package unnamed

import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test

/** An addon's event stream read into messages by ResumableStep kind 6. */
class AddonStreamTest {
    private fun read(vararg events: SseEvent): List<AddonMessage> = runBlocking {
        channelFlow {
            flowOf(*events).collect(ResumableStep(StreamSource(""), this, AddonClient(Json), "http://localhost:8080/"))
        }.toList()
    }

    @Test
    fun eventsBecomeMessagesWithRelativeLinksResolvedAndProxiedOnesDropped() {
        val streams = """{"type":"streams","streams":[
            {"links":[{"name":"A","url":"/hls/1.m3u8","quality":"1080p"},{"name":"P","url":"/proxy/x"},
                      {"name":"L","url":"https://cdn.example/lite/y"},{"name":"B","url":"https://cdn.example/v/2.mp4"}]},
            {"links":[{"name":"D","url":"https://cdn.example/proxy-dash/z"}]},
            {"links":[],"infoHash":"abc"}]}"""
        val messages = read(
            SseEvent(event = "ping"),
            SseEvent(data = streams),
            SseEvent(data = """{"type":"provider_failed","provider":"p1","reason":"timeout"}"""),
        )
        // The ping event yields nothing, so three events give two messages.
        assertEquals(2, messages.size)
        val kept = (messages[0] as StreamsMessage).streams
        // The second stream, whose only link was dropped, is gone, while the third stays on its
        // infoHash alone with no links.
        assertEquals(2, kept.size)
        // "/hls/1.m3u8" gains the base URL's origin; "/proxy/x" and the https link under "/lite/"
        // are dropped; a link without a quality keeps null.
        assertEquals(listOf("http://localhost:8080/hls/1.m3u8" to "1080p", "https://cdn.example/v/2.mp4" to null),
            kept[0].links.map { it.url to it.quality })
        assertEquals("abc", kept[1].infoHash)
        val failed = messages[1] as ProviderFailed
        assertEquals("p1" to "timeout", failed.provider to failed.reason)
    }

    @Test
    fun anErrorEventFailsTheStreamWithItsMessageOrItsRawText() {
        for ((data, message) in listOf("""{"message":"Нет источников"}""" to "Нет источников", "not json" to "not json")) {
            try {
                read(SseEvent(data = data, event = "error"))
                fail("no error for $data")
            } catch (e: ApiException) {
                // Both forms give code 400: the message field of a JSON body, or the raw data when
                // it is not JSON.
                assertEquals(400 to message, e.code to e.message)
            }
        }
    }
}
