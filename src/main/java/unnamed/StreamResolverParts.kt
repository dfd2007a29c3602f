package unnamed

import java.util.Locale
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/** What a page resolver is handed: the page, its referer, the episode asked for, a mirror host, and a rewrite of a caught link. */
data class ResolveInput(
    val url: String,
    val referer: String? = null,
    val season: Int? = null,
    val episode: Int? = null,
    val mirrorBase: String? = null,
    val replacePattern: String? = null,
    val replacement: String? = null,
)

/** One stream of a resolved dub: its label ("720p", "auto"), address and height. */
@Serializable
data class AudioTrack2Entry(val label: String, val url: String, val quality: Int?)

/** Collaps: the HLS link of the page and the dub names it lists. */
data class ParsedSource(val hlsUrl: String, val dubs: List<String>)

/** An audio rendition of an HLS master playlist: its name and language tag. */
data class AudioTrack2(val name: String, val language: String)

/** A Collaps dub kept: its name, kind, and the matching audio rendition's name. */
data class DubCandidate(val name: String, val kind: DubKind, val audioName: String?)

data class VideoseedDub(val name: String, val kind: DubKind, val variants: List<AudioTrack2Entry>)
data class ZetflixDub(val name: String, val kind: DubKind, val variants: List<AudioTrack2Entry>)

/** An HDVB frame's player host key, CSRF token and playlist id. */
data class HdvbFrame(val host: String, val token: String, val extra: String)

/** A studio's player page and the session token (hlsUrl) read from it. */
data class PlayerPage(val page: HttpResponse2, val hlsUrl: String?)

/** Told of each page the try-URL walk reads. */
interface ResponseListener {
    fun onResponse(url: String, response: HttpResponse2)
}

object QualityPicker {
    fun best(variants: List<AudioTrack2Entry>): AudioTrack2Entry? = variants.maxByOrNull { it.quality ?: 0 }
}

/** The JSON helpers the page parsers share: a lenient Json and a field's text. */
open class PageJson {
    val json = Json { ignoreUnknownKeys = true; isLenient = true }

    fun str(obj: JsonObject, key: String): String? =
        (obj[key] as? JsonPrimitive)?.takeIf { it !is JsonNull }?.content

    /** A JSON-escaped string as text: "\/" as "/", "\u0026" as "&". */
    fun unescape(value: String): String =
        Regex("""\\u([0-9a-fA-F]{4})""").replace(value.replace("\\/", "/")) { it.groupValues[1].toInt(16).toChar().toString() }
}

/** Collaps (kinokrad) embed pages: a script object with hls, audio names, and seasons for a series. */
object CollapsParser : PageJson() {
    // Dubs kept by name only when the playlist's audio can't be matched: no foreign or original tracks.
    val excludedDubPattern = Regex("оригинал|original|eng|english|укр|ukr|субтитр", RegexOption.IGNORE_CASE)

    /** The balanced open..close block after "key:" (quoted or not), searched from index from. */
    fun extractBlock(html: String, key: String, from: Int, open: Char, close: Char): String? {
        val at = Regex("""["']?\b${Regex.escape(key)}["']?\s*:\s*""").find(html, from.coerceIn(0, html.length)) ?: return null
        val start = at.range.last + 1
        if (start >= html.length || html[start] != open) return null
        var depth = 0
        for (i in start until html.length) {
            if (html[i] == open) depth++ else if (html[i] == close && --depth == 0) return html.substring(start, i + 1)
        }
        return null
    }

    /** A link as the page writes it: escaped slashes undone, a scheme-less "//host" made https. */
    fun fixUrl(url: String): String = unescape(url).let { if (it.startsWith("//")) "https:$it" else it }
}

/** HDVB: the search JSON, the iframe page (host key, CSRF token, file id) and the playlist the form POST gives. */
object HdvbParser : PageJson() {
    val hostPattern = Regex("""["']?href["']?\s*:\s*["']([^"']+)["']""")
    val csrfPattern = Regex("""<meta\s+name=["']csrf-token["']\s+content=["']([^"']+)["']""")
    val filePattern = Regex("""["']?file["']?\s*:\s*["']([^"']+)["']""")

    fun playlistPath(fileId: String): String = "/playlist/$fileId.txt"

    /** The first HLS link in an answer. */
    fun findStream(body: String): String? = Regex("""https?://[^\s"'<>]+\.m3u8[^\s"'<>]*""").find(unescape(body))?.value
}

/** Videoseed: a Playerjs page whose file value is base64 with junk inserted; the playlist lists {dub}link pairs. */
object VideoseedParser {
    val filePattern = Regex("""Playerjs\(\s*\{[^}]*?\bfile\s*:\s*["']([^"']+)["']""")
    val junkPattern = Regex("""//_//[^/|]{0,8}|\|\|\|""")
    val dubPattern = Regex("""\{([^}]+)\}(https?://[^;,\s]+)""")

    fun dubKind(name: String): DubKind {
        val n = name.lowercase(Locale.ROOT)
        return when {
            "дубл" in n || "dub" in n -> DubKind.DUB
            "многогол" in n || "mvo" in n -> DubKind.MVO
            "двухгол" in n || "dvo" in n -> DubKind.DVO
            "авторск" in n || "avo" in n -> DubKind.AVO
            "одногол" in n || n.split(' ').contains("vo") -> DubKind.VO
            else -> DubKind.UNKNOWN
        }
    }
}

/** Zetflix: the page's player frame, whose Playerjs file is base64 JSON of seasons, episodes and voices. */
object ZetflixParser : PageJson() {
    val framePattern = Regex("""<iframe[^>]+src=["']([^"']+)["']""")
    val filePattern = Regex("""\bfile\s*:\s*["']([^"']+)["']""")
    val junkTokens = listOf("//_//", "@@", "!!")
    val langTagPattern = Regex("""\[([A-Za-z]{2,3})\]""")
    val variantPattern = Regex("""\[(\d{3,4}p)\](https?://[^,\s]+)""")

    fun objects(array: JsonArray): List<JsonObject> = array.filterIsInstance<JsonObject>()

    /** A season's or an episode's number: its "id", else the number in its title. */
    fun number(obj: JsonObject): Int? =
        str(obj, "id")?.toIntOrNull() ?: str(obj, "title")?.let { Regex("""\d+""").find(it)?.value?.toIntOrNull() }
}

/** A studio's page requests: its referer and a browser's user agent; the session token in its player page. */
object StudioHelper {
    val tokenPattern = Regex("""["']s["']\s*:\s*["']([^"']+)["']""")

    fun headersFor(info: MovieInfo): Map<String, String> = buildMap {
        info.referer?.let { put("Referer", it) }
        put("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/131.0 Safari/537.36")
    }
}
