/*
 * Classifies an HTTP response body as an HLS or DASH playlist or something else, and estimates a
 * video height and a variant URL from it. The body channel is read twice in a row: first a short
 * prefix, which decides whether to go on at all, and then a longer continuation, which is appended
 * to the prefix. The height comes from the first of several parsers that finds something:
 * stream-info attributes, resolution, separate height and width attributes, then the heights named
 * in the listed file entries. For the "hdvb" provider in height mode, a five-second check may
 * override both the height and the URL.
 */
package unnamed

import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsChannel
import io.ktor.http.isSuccess
import java.util.regex.Pattern
import kotlinx.coroutines.withTimeoutOrNull

class ManifestResolver(
    val startTime: Long,
    val detector: HlsPlaylistFetcher,
    val url: String,
    val useHeight: Boolean,
    val trackInfo: Source,
) : suspend (HttpResponse) -> SourceResult? {

    override suspend fun invoke(response: HttpResponse): SourceResult? {
        // Elapsed time is taken before any body is read, so every result, including the early
        // failures, reports the same time to the response.
        val elapsed = System.currentTimeMillis() - startTime

        if (!response.status.isSuccess())
            return SourceResult(null, elapsed)

        val body = response.bodyAsChannel()
        // This read consumes up to 2048 characters from the channel, so the later read continues
        // after them and must have this prefix put back in front.
        val initial = detector.readPrefixText(body, 2048)

        val contentType = response.headers["Content-Type"] ?: ""

        // The format is guessed from the URL, the Content-Type and the first bytes of the body.
        val type = when {
            // The HLS checks are tried first, so a URL containing both ".m3u8" and ".mpd" is
            // classified as HLS.
            url.contains(".m3u8", ignoreCase = true)
                    || contentType.contains("mpegurl", ignoreCase = true)
                    || initial.trim().startsWith("#EXTM3U") -> PlaylistType.HLS

            url.contains(".mpd", ignoreCase = true)
                    || contentType.contains("dash+xml", ignoreCase = true)
                    || initial.contains("<MPD") -> PlaylistType.DASH

            else -> PlaylistType.OTHER
        }

        // The type may come from the URL alone, so the content must agree; for example, an ".m3u8"
        // URL whose body starts with "<html" is typed as HLS but fails here.
        val looksLikePlaylist = initial.trim().let { content ->
            when (type) {
                PlaylistType.HLS  -> content.startsWith("#EXTM3U")
                PlaylistType.DASH -> content.contains("<MPD")
                PlaylistType.OTHER ->
                    !contentType.contains("json", ignoreCase = true)
                            && !contentType.contains("html", ignoreCase = true)
                            && !content.startsWith("{")
                            && !content.startsWith("<")
            }
        }

        if (!looksLikePlaylist)
            return SourceResult(null, elapsed)

        val body2 = initial + detector.readPrefixText(body, 200_000)

        val heightFn: (Int, Int) -> Int = if (useHeight)
            HlsVariantParser::normalizedHeight
        else
            HlsVariantParser::standardHeight

        // For OTHER, quality stays null and the file-name fallback below is skipped, so only
        // qualityCap can supply a height.
        var quality: Int? = if (type != PlaylistType.OTHER) {
            val streamInfMax = HlsRegex.findAll(HlsPlaylistFetcher.streamInfAttrs, body2)
                .mapNotNull(HeightMapper(heightFn, 0)).toList()

            if (streamInfMax.isNotEmpty()) {
                streamInfMax.maxOrNull()
            } else {
                // Only the first resolution match is used, not the largest.
                var fromRes = HlsRegex.findAll(HlsPlaylistFetcher.heightFromResolution, body2)
                    .map(HeightMapper(heightFn, 1)).firstOrNull()
                if (fromRes == null) {
                    val heights = HlsRegex.findAll(HlsPlaylistFetcher.qualityAttributeRegex, body2)
                        .map { it.groupValues[1].toInt() }.toList()
                    val widths  = HlsRegex.findAll(HlsPlaylistFetcher.widthAttributeRegex, body2)
                        .map { it.groupValues[1].toInt() }.toList()

                    // Widths and heights are maximized independently, with a missing side given as
                    // 0; for example, widths 1280 and 1920 with no heights give heightFn(1920, 0).
                    fromRes = if (heights.isNotEmpty() || widths.isNotEmpty())
                        heightFn(widths.maxOrNull() ?: 0, heights.maxOrNull() ?: 0)
                    else null

                }
                fromRes
            }
        } else null

        // Without any declared height, fall back to the largest standard height named by the listed files.
        if (type != PlaylistType.OTHER && quality == null) {
            val mp4Files = body2.lines().map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }
            if (mp4Files.isNotEmpty() && !body2.contains("#EXT-X-STREAM-INF", true)) {
                val maxH = mp4Files.map {
                    HlsRegex.find(HlsPlaylistFetcher.fileNameHeightPattern, it)
                        ?.groupValues?.get(1)?.toIntOrNull()
                }.filterNotNull().sorted().lastOrNull()

                // A file-name height is kept only if it is one of the standard heights.
                if (maxH != null && maxH in HlsPlaylistFetcher.standardHeights)
                    quality = maxH
            }
        }

        val upstreamUrl = response.call.request.url.toString()

        var varHeader: String? = null
        if (type == PlaylistType.HLS
            && !HlsPlaylistFetcher.extStreamInfRegex.matches(body2)
            && !Pattern.compile("#EXT-X-MEDIA:[^\\r\\n]*TYPE=SUBTITLES", 2 or 64).matcher(body2).find()
        ) {
            // varHeader receives the URL of the first parsed variant, or null if there are none.
            varHeader = (HlsVariantParser.parseVariants(body2, upstreamUrl) { w, h -> heightFn(w as Int, h as Int) }.firstOrNull() as HlsVariant?)?.url
        }

        val hdvb = useHeight && trackInfo.providerId == "hdvb" && varHeader != null
        val hdvbResult = if (hdvb)
            // A timeout yields null, which falls back to quality and varHeader.
            withTimeoutOrNull(5000L, VariantHeightCheck(detector, trackInfo, body2, upstreamUrl))
        else null

        // For example, link heights 480 and 720 give a cap of 720, while 480 and 1080 give null.
        val qualityCap = trackInfo.links.mapNotNull { it.height }.maxOrNull()
            ?.let { if (it >= 1080) null else it }

        val finalQuality = when {
            hdvb && hdvbResult != null -> (hdvbResult.a as Number).toInt()
            quality != null -> quality
            else -> qualityCap
        }

        // A null second field falls back to varHeader.
        val finalSubtitle = if (hdvb && hdvbResult != null) hdvbResult.b as String? ?: varHeader else varHeader

        return SourceResult(true, finalQuality, elapsed, type, finalSubtitle)
    }
}
