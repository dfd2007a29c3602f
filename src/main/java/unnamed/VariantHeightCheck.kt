package unnamed

import io.ktor.client.request.prepareGet
import io.ktor.client.statement.bodyAsChannel
import io.ktor.http.isSuccess
import kotlinx.coroutines.CoroutineScope

/**
 * ManifestResolver's check of an hdvb master playlist, whose declared sizes are not to be trusted:
 * the best variant's first segment is measured (AppCoroutine label 21). Gives (height, variant URL):
 * the measured height, else the variant's own quality; null without a variant or a segment.
 */
class VariantHeightCheck(
    val detector: HlsPlaylistFetcher,
    val source: Source,
    val playlist: String,
    val playlistUrl: String,
) : suspend (CoroutineScope) -> DownloadSnapshot? {
    override suspend fun invoke(scope: CoroutineScope): DownloadSnapshot? {
        @Suppress("UNCHECKED_CAST")
        val variant = (HlsVariantParser.parseVariants(playlist, playlistUrl) { w, h -> HlsVariantParser.normalizedHeight(w as Int, h as Int) } as List<HlsVariant>)
            .firstOrNull() ?: return null
        val media = detector.fetchPrefix(ReportRequest(), variant.url, 200_000, false)
        val segment = media.lineSequence().map { it.trim() }.firstOrNull { it.isNotEmpty() && !it.startsWith("#") } ?: return null
        val segmentUrl = runCatching { java.net.URI(variant.url).resolve(segment).toString() }.getOrDefault(segment)
        val bytes = detector.httpClient.prepareGet(segmentUrl).execute { response ->
            if (response.status.isSuccess()) detector.readFully(response.bodyAsChannel(), 2 shl 20) else null
        } ?: return null
        val measured = runCatching {
            AppCoroutine(detector, DownloadSnapshot(segmentUrl, bytes), null, 21.toByte()).invokeSuspend(UnitValue.INSTANCE) as Int?
        }.getOrNull()
        return DownloadSnapshot(measured ?: variant.quality, variant.url)
    }
}

/** The height a RESOLUTION match gives: kind 0 reads it from a whole #EXT-X-STREAM-INF attribute list, kind 1 from the match itself. */
class HeightMapper(val heightFn: (Int, Int) -> Int, val kind: Int) : (MatchResult) -> Int? {
    override fun invoke(match: MatchResult): Int? {
        val resolution = if (kind == 0) HlsPlaylistFetcher.heightFromResolution.find(match.groupValues[1]) ?: return null else match
        return heightFn(resolution.groupValues[1].toInt(), resolution.groupValues[2].toInt())
    }
}
