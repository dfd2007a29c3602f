/*
 * Runs InflaterSource, HeadersMultimap and PipelineRunner without a network. sourceOf feeds bytes
 * in reads of at most 100, and inflate drains an InflaterSource into a SegmentBuffer, then walks
 * its ring of segments back into a string. The other two tests check that header names merge
 * case-insensitively in first-seen order, and that a three-step pipeline applies each step once.
 */
package unnamed

import java.io.ByteArrayOutputStream
import java.io.EOFException
import java.util.zip.Deflater
import java.util.zip.Inflater
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.fail
import org.junit.Test

/** The first commit's copies of okio, okhttp and ktor internals, run on their stand-ins. */
class LibraryCopiesTest {
    /** A source that hands out the given bytes, at most 100 a read. */
    private fun sourceOf(bytes: ByteArray) = object : ByteSource {
        // Counts the bytes handed out so far; once it reaches bytes.size, the next read returns
        // -1.
        var at = 0

        override fun read(sink: SegmentBuffer, byteCount: Long): Long {
            if (at == bytes.size) return -1
            val segment = sink.writableSegment(1)
            // n is the smallest of the requested count, 100, the bytes left and the room left in
            // the segment, so a read never runs past the segment. The segment limit, the sink size
            // and at then all grow by n together.
            val n = minOf(byteCount.toInt(), 100, bytes.size - at, BufferSegment.SIZE - segment.limit)
            System.arraycopy(bytes, at, segment.data, segment.limit, n)
            segment.limit += n
            sink.size += n
            at += n
            return n.toLong()
        }

        override fun timeout() = IoTimeout()

        override fun close() {}
    }

    private fun inflate(compressed: ByteArray): String {
        val source = InflaterSource(BufferedInput(sourceOf(compressed)), Inflater())
        val sink = SegmentBuffer()
        // Reads until -1, the end signal; 8192 is only the largest byte count per call.
        while (source.read(sink, 8192) != -1L) continue
        source.close()
        val out = ByteArrayOutputStream()
        var segment = sink.head
        while (segment != null) {
            out.write(segment.data, segment.pos, segment.limit - segment.pos)
            // Segments form a ring, so the walk stops when next comes back round to head.
            segment = if (segment.next === sink.head) null else segment.next
        }
        return out.toString("UTF-8")
    }

    @Test
    fun inflaterSourceInflatesAndRejectsATruncatedStream() {
        // "стрим " is 11 UTF-8 bytes, so the text is 33,000 bytes before compression.
        val text = "стрим ".repeat(3000)
        val deflater = Deflater().apply { setInput(text.toByteArray()); finish() }
        val buffer = ByteArray(65536)
        val compressed = buffer.copyOf(deflater.deflate(buffer))
        assertEquals(text, inflate(compressed))
        try {
            // Half the compressed bytes end the source before the deflate stream is complete,
            // which InflaterSource reports as an EOFException.
            inflate(compressed.copyOf(compressed.size / 2))
            fail()
        } catch (e: EOFException) {
            assertEquals("source exhausted prematurely", e.message)
        }
    }

    @Test
    fun headersMergeNamesRegardlessOfCase() {
        // Content-Type and content-type differ only in case, so they must merge into one entry
        // holding both values in order.
        val okhttp = okhttp3.Headers.headersOf("Content-Type", "a", "X-Id", "1", "content-type", "b")
        val headers = HeadersMultimap(HeaderList(okhttp))
        val entries = headers.entries().map { (it as Map.Entry<*, *>).toPair() }
        assertEquals(listOf("content-type" to listOf("a", "b"), "x-id" to listOf("1")), entries)
        // A name that was never added gives null, not an empty list.
        assertNull(headers.values("Range"))
    }

    @Test
    fun pipelineRunsEveryStepOnce() = runBlocking {
        val steps = listOf<suspend hd3.(Any) -> Unit>({ e(it as Int + 1) }, { e(it as Int * 10) }, { e(it as Int - 1) })
        val runner = PipelineRunner(Any(), steps, 0, object : ag0 {})
        // Worked case: 1 becomes 2, then 20, then 19.
        assertEquals(19, runner.a(1))
        // a finished pipeline keeps its value
        assertEquals(19, runner.c())
    }
}
