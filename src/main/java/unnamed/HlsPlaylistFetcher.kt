/*
 * Sends GET requests for stream playlists and manifests, using the caller's headers plus
 * Cache-Control no-store and a timeout for each request, and times each attempt. The
 * master-playlist path picks a stream candidate, downloads its body and reports the tallest height
 * among its #EXT-X-STREAM-INF variants. The manifest path hands the response to ManifestResolver.
 * Both paths turn any exception other than cancellation into a result that holds only the elapsed
 * time. fetchPrefix and readFully read at most a byte limit of a response as text.
 */
package unnamed

import io.ktor.client.HttpClient
import io.ktor.client.plugins.timeout
import io.ktor.client.request.header
import io.ktor.client.request.prepareGet
import io.ktor.client.statement.bodyAsChannel
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpHeaders
import io.ktor.http.isSuccess
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.readAvailable
import java.util.concurrent.CancellationException

class HlsPlaylistFetcher(
    val httpClient: HttpClient
) {

    /**
     * Fetches the playlist of the report's stream. On failure the result carries no data,
     * only the time the attempt took.
     */
    suspend fun fetchMasterPlaylist(pageReport: ReportRequest, useRange: Boolean): FetchResult {
        // A missing candidate or URL returns EMPTY before any request is made, so no time is
        // measured.
        val candidate = findStreamCandidate(pageReport.media) ?: return FetchResult.EMPTY
        val variantUrl = candidate.url ?: return FetchResult.EMPTY
        val startMs = System.currentTimeMillis()
        return try {
            httpClient.prepareGet(variantUrl) {
                for ((k, v) in pageReport.headers) header(k, v)
                header(HttpHeaders.CacheControl, "no-store")
                timeout { requestTimeoutMillis = 6000L }
            }.execute { response ->
                val elapsed = System.currentTimeMillis() - startMs
                // The elapsed time is taken when the response arrives, before the body is read, so
                // it does not include body download time.
                when {
                    !response.status.isSuccess() -> FetchResult(
                        null, elapsed
                    )
                    else -> {
                        val body = response.bodyAsText()
                        // Each match captures the attribute list up to the end of its line. Group
                        // 2 of the resolution match is the height, so "RESOLUTION=1920x1080"
                        // yields 1080. Variants without a parsable resolution are skipped.
                        val heights = streamInfAttrs.findAll(body).mapNotNull {
                            heightFromResolution.find(it.groupValues[1])?.groupValues?.get(2)?.toIntOrNull()
                        }
                        // If no variant has a resolution, the height is null but the result still
                        // carries the elapsed time.
                        FetchResult(heights.maxOrNull(), elapsed)
                    }
                }
            }
        } catch (ce: CancellationException) {
            // Cancellation is rethrown so the coroutine really stops, instead of being reported as
            // a failed fetch.
            throw ce
        } catch (e: Exception) {
            FetchResult(null, System.currentTimeMillis() - startMs)
        }
    }

    /**
     * Probes a source's best link: ManifestResolver classifies the answer (HLS, DASH, other) and
     * finds its height; a failed request gives a dead result with the time it took.
     */
    suspend fun fetchManifest(source: Source, useHeight: Boolean): SourceResult? {
        val url = LinkPicker.best(source.links)?.url ?: return null
        val startMs = System.currentTimeMillis()
        return try {
            httpClient.prepareGet(url) {
                for ((k, v) in source.headers) header(k, v)
                header(HttpHeaders.CacheControl, "no-store")
                timeout { requestTimeoutMillis = 8000L }
            }.execute(ManifestResolver(startMs, this, url, useHeight, source))
        } catch (ce: CancellationException) {
            throw ce
        } catch (e: Exception) {
            SourceResult(null, System.currentTimeMillis() - startMs)
        }
    }

    /**
     * Read up to limit bytes from a channel. Returns fewer bytes when the channel ends early.
     */
    suspend fun readFully(channel: ByteReadChannel, limit: Int): ByteArray {
        val buffer = ByteArray(limit)
        var n = 0
        while (n < limit) {
            // readAvailable returns -1 at the end of the channel. The loop stops on that, or on 0,
            // and keeps filling from offset n until limit bytes have arrived.
            val read = channel.readAvailable(buffer, n, limit - n)
            if (read <= 0) break
            n += read
        }
        // This trims the unused tail, so a channel that ends after 300 of 1024 bytes gives 300
        // bytes.
        return buffer.copyOf(n)
    }

    /**
     * Downloads the first limit bytes of url, optionally asking the server for that byte range only.
     */
    suspend fun fetchPrefix(pageReport: ReportRequest, url: String, limit: Int, useRange: Boolean): String =
        httpClient.prepareGet(url) {
            for ((k, v) in pageReport.headers) header(k, v)
            header(HttpHeaders.CacheControl, "no-store")
            if (useRange) {
                // For limit 1024 this asks for "bytes=0-1023". A server that ignores Range still
                // gets cut off by readFully.
                header("Range", "bytes=0-" + (limit - 1))
            }
            timeout { requestTimeoutMillis = 5000L }
        }.execute { response -> readPrefixText(response.bodyAsChannel(), limit) }

    /**
     * Decoding replaces malformed bytes, so a multibyte character split at the limit becomes a
     * replacement character.
     */
    suspend fun readPrefixText(channel: ByteReadChannel, limit: Int): String =
        readFully(channel, limit).decodeToString()

    companion object {
        // The variant parser, as AppCoroutine label 21 reaches it.
        @JvmField val helper = HlsVariantParser()

        val heightFromResolution = Regex("RESOLUTION=(\\d+)x(\\d+)")
        val streamInfAttrs = Regex("#EXT-X-STREAM-INF:([^\\r\\n]*)")
        // The lookbehind stops a match inside "AVERAGE-BANDWIDTH=800000", so only the plain
        // BANDWIDTH value is captured.
        val bandwidthAttr = Regex("(?<![-A-Z])BANDWIDTH=(\\d+)")
        val averageBandwidthAttr = Regex("AVERAGE-BANDWIDTH=(\\d+)")

        val extStreamInfRegex =
            Regex("", setOf(RegexOption.IGNORE_CASE, RegexOption.MULTILINE))

        val qualityAttributeRegex = Regex("\\sheight=\"(\\d+)\"")
        val widthAttributeRegex = Regex("\\swidth=\"(\\d+)\"")
        // Matches a height before "p" and a video extension, such as 720 in "/clip_720p.mp4?x".
        val fileNameHeightPattern =
            Regex("[_\\-/](\\d{3,4})p\\.(?:mp4|m4v|mkv|ts)(?:[/?#]|$)")

        val standardHeights = setOf(360, 480, 720, 1080, 1440, 2160)
    }
}
