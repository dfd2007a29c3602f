/*
 * Turns a vixsrc.to API URL for a movie or TV episode into an HLS stream using three fetches. The
 * API JSON gives an embed path, the embed HTML gives the master playlist URL and token parameters,
 * and the playlist is then checked and scanned for its tallest resolution. Every URL goes through
 * parseVixSrcUri and a path pattern. Any failed fetch, parse or check returns null instead of
 * throwing.
 */
package unnamed

import java.net.URI
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

internal object VixSrcResolver {
    /**
     * A movie path is /api/movie/tt followed by 7 to 10 digits. A TV path adds a season of up to 3
     * digits and an episode of up to 4. Because matches() needs the whole path to match, no extra
     * segments are allowed.
     */
    val apiPathPattern = Regex("""/api/(?:movie/tt\d{7,10}|tv/tt\d{7,10}/\d{1,3}/\d{1,4})""")
    val embedPathPattern = Regex("""/embed/\d+""")
    val playlistPathPattern = Regex("""/playlist/\d+""")
    /**
     * Group 1 captures the body of the params object, and group 2 captures the quoted url.
     */
    val masterPlaylistPattern = Regex(
        """window\.masterPlaylist\s*=\s*\{\s*params\s*:\s*\{([^}]+)\},\s*url\s*:\s*['\"]([^'\"]+)""",
    )
    /**
     * Only the token, expires and asn keys are captured, with values limited to letters, digits,
     * underscores and hyphens.
     */
    val tokenPattern = Regex("""['\"](token|expires|asn)['\"]\s*:\s*['\"]([a-zA-Z0-9_-]*)['\"]""")

    suspend fun resolveStream(
        url: String,
        fetchText: suspend (String, Map<String, String>) -> String?,
    ): ResolvedStream? {
        val pageUrl = resolvePageUrl(url) ?: return null
        val apiJson = fetchText(url, buildHeaders(pageUrl)) ?: return null
        val embedUrl = resolveEmbedUrl(apiJson)?.takeIf { it.startsWith("/embed/") }?.let { "https://vixsrc.to$it" }
            ?.takeIf { candidate -> parseVixSrcUri(candidate)?.path?.let { embedPathPattern.matches(it) } == true }
            ?: return null
        val embedHtml = fetchText(embedUrl, buildHeaders(pageUrl)) ?: return null
        val masterMatch = masterPlaylistPattern.find(embedHtml) ?: return null
        val playlistParamsText = masterMatch.groupValues[1]
        val masterPlaylistUrl = parseVixSrcUri(masterMatch.groupValues[2]) ?: return null

        val referer = parseVixSrcUri(embedUrl) ?: return null
        // The playlist must belong to the same video id as the embed page.
        if (!embedPathPattern.matches(referer.path)
            || !playlistPathPattern.matches(masterPlaylistUrl.path)
            || masterPlaylistUrl.rawQuery != null
            || referer.path.substringAfterLast('/') != masterPlaylistUrl.path.substringAfterLast('/')
        ) {
            return null
        }

        // If a key appears more than once, associate keeps the last match.
        val playlistParams = tokenPattern.findAll(playlistParamsText)
            .associate { it.groupValues[1] to it.groupValues[2] }
        // The token must be non-blank and expires must parse as a Long. Only the presence of these
        // values is checked here.
        playlistParams["token"]?.takeIf { it.isNotBlank() } ?: return null
        playlistParams["expires"]?.toLongOrNull() ?: return null

        val queryParams = buildMap {
            playlistParams.forEach { (key, value) ->
                if (value.isNotBlank()) put(key, value)
            }
            // ub=1 is always added. h=1 is added only when the embed query has exactly
            // canPlayFHD=1.
            put("ub", "1")
            val refererHasFhd = referer.rawQuery.orEmpty().split('&').any { it == "canPlayFHD=1" }
            if (refererHasFhd) put("h", "1")
        }

        val streamUrl = buildString {
            append(masterPlaylistUrl.toString())
            append('?')
            // buildMap keeps insertion order, which gives for example ?token=abc&expires=123&ub=1.
            // Values are not URL-encoded.
            append(queryParams.entries.joinToString("&") { (key, value) -> "$key=$value" })
        }

        val playlist = fetchText(streamUrl, buildHeaders(embedUrl)) ?: return null
        // Leading whitespace is trimmed before the #EXTM3U check.
        if (!playlist.trim().startsWith("#EXTM3U")) return null

        // Collects the GROUP-ID of every #EXT-X-MEDIA line whose TYPE is AUDIO.
        val audioGroups = playlist.lineSequence()
            .filter { it.startsWith("#EXT-X-MEDIA:") }
            .mapNotNull { if (attributeValue(it, "TYPE") == "AUDIO") attributeValue(it, "GROUP-ID") else null }
            .toSet()
        // Only variants that point at a known audio group count, or all variants if there are no
        // audio groups. RESOLUTION 1920x1080 gives 1080. If no variant has a height that parses,
        // the result is null.
        val maxHeight = playlist.lineSequence()
            .filter { it.startsWith("#EXT-X-STREAM-INF:") && (audioGroups.isEmpty() || attributeValue(it, "AUDIO") in audioGroups) }
            .mapNotNull { attributeValue(it, "RESOLUTION")?.substringAfter('x')?.toIntOrNull() }
            .maxOrNull()
            ?: return null

        return ResolvedStream(
            url = streamUrl,
            headers = buildHeaders(embedUrl),
            qualityLabel = maxHeight,
        )
    }

    // Reads a NAME=value attribute from an HLS tag line, without surrounding quotes.
    fun attributeValue(line: String, name: String): String? =
        line.substringAfter(':')
            .split(',')
            .firstOrNull { it.substringBefore('=') == name }
            ?.substringAfter('=')
            ?.trim('"')

    fun parseVixSrcUri(value: String): java.net.URI? = runCatching { java.net.URI(value) }
        .getOrNull()
        ?.takeIf {
            // The URL must be https on exactly vixsrc.to with the default port, no user info and
            // no fragment. A malformed string becomes null through runCatching.
            it.scheme == "https" &&
                it.host == "vixsrc.to" &&
                it.port == -1 &&
                it.userInfo == null &&
                it.fragment == null
        }

    private fun resolvePageUrl(value: String): String? {
        parseVixSrcUri(value)?.let { uri ->
            if (uri.rawQuery == null && apiPathPattern.matches(uri.path)) {
                return "https://vixsrc.to" + uri.path.removePrefix("/api")
            }
        }
        return null
    }

    fun buildHeaders(referer: String): Map<String, String> = mapOf(
        "Referer" to referer,
        "User-Agent" to "Mozilla/5.0 (Windows NT 10.0; Win64; x64) " +
            "AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0.0.0 Safari/537.36",
    )

    /**
     * A payload that is not JSON or not an object, or that has no string src, gives null.
     */
    private fun resolveEmbedUrl(payload: String): String? = runCatching {
        Json.parseToJsonElement(payload).jsonObject["src"]?.jsonPrimitive?.contentOrNull
    }.getOrNull()
}
