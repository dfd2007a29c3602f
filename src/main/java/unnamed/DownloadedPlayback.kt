package unnamed

import android.content.Context
import android.net.Uri
import java.io.File

/**
 * DataStoreLoadTask kind 2's hand-off of a downloaded video to the player: the screen that makes it
 * (its coordinator, entries and local files) is not in the tree, so these are its types with the
 * members kind 2 reads.
 */
interface PlaybackCoordinator {
    val downloads: LocalDownloads
    val context: Context
    val playerState: PlaybackState
    val events: PlayerEventSink
}

interface LocalDownloads {
    fun findLocal(key: Any?, episode: Int?): LocalVideo?
}

/** The screen's one-off events: emitEvent suspends as a channel's send does. */
interface PlayerEventSink {
    fun emitEvent(continuation: Any?, event: PlayerEvent): Any?
}

/** A title as the downloads list keeps it (DataStoreLoadTask's MediaEntry; that name is media3's MediaItem here). */
class DownloadEntry(val key: Any?, val mediaId: Long, val title: String, val season: Int?, val poster: String?)

/** A download's files: a file name may be overridden by a document URI (an export). */
class LocalEntry(val uriOverrides: Map<String, String>, private val folder: File) {
    fun resolveFile(file: File): File = File(folder, file.name)
}

class LocalVideo(val entry: LocalEntry, val file: File, val needsPreparation: Boolean)

/** A downloaded video as the player's item. */
class LocalPlayable(val video: LocalVideo, val cached: Boolean) : PlayableItem {
    override val source: Any get() = video
    override fun typeName() = "download"
    override fun displayName(): String = video.file.name
}

/** Readies a local URI before playback (the document's read permission, kept). */
object UriActions {
    @JvmStatic
    fun prepare(context: Context, uri: Uri, continuation: Any?): Any? {
        if (uri.scheme == "content") {
            runCatching { context.contentResolver.takePersistableUriPermission(uri, android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION) }
        }
        return kotlin.Unit
    }
}
