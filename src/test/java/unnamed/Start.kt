package unnamed

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.datastore.preferences.core.edit
import app.videolist.core.torrent.DownloadService
import app.videolist.phone.MainActivity
import app.videolist.phone.PlayerActivity
import java.nio.file.Path
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubserver.StubServer

/**
 * The start (README): the stand-in server with its data, the app's server setting pointed at it,
 * MainActivity under Robolectric, and the screen's node tree printed after the start and after each
 * action of START ("link;action;..."): an optional first deep link, then "approve" (the test account
 * approves the sign-in code on the screen, as another device would), "click TEXT", "type LABEL=TEXT",
 * "submit LABEL" (the field's keyboard action), "back", "idle", "wait N" (N seconds), "pick NAME". The application is the manifest's, PhoneApplication. A PlayerActivity
 * that the app starts is shown in its place until "back" or until it finishes itself; a service that it starts (DownloadService) runs;
 * another activity that it starts (a chooser, a picker) and its notifications are printed. "pick NAME"
 * answers the app's document picker as the system would, with the folder or file NAME of the documents
 * provider's folder (a copy of the server's play.mp4 and an empty "Movies"), "pick" alone cancels.
 */
@RunWith(RobolectricTestRunner::class)
class Start {
    /** One run of the app against a fresh stand-in server. */
    class Host(link: String?) : AutoCloseable {
        // START_DATA: another data folder for the stand-in server (a changed update manifest or key)
        val server = StubServer(0, Path.of(System.getenv("START_DATA") ?: "stubs/server/data"))
        val controller: ActivityController<MainActivity>
        /** The system's documents provider behind the picker: a folder of the start's own data. */
        val documents: java.io.File = java.nio.file.Files.createTempDirectory("start-documents").toFile()
        val services = ArrayList<org.robolectric.android.controller.ServiceController<*>>()

        init {
            // the torrent stand-in's seed folder: the server's torrents
            System.setProperty("jlibtorrent.seeds", Path.of("stubs/server/data/torrents").toAbsolutePath().toString())
            // Robolectric has no codecs: an AAC decoder giving a packet's 1024 samples as silence (16-bit mono, as the server's streams)
            val aac = android.media.MediaFormat().apply { setString(android.media.MediaFormat.KEY_MIME, "audio/mp4a-latm") }
            org.robolectric.shadows.ShadowMediaCodecList.addCodec(org.robolectric.shadows.MediaCodecInfoBuilder.newBuilder().setName("start.aac")
                .setCapabilities(org.robolectric.shadows.MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(aac).setIsEncoder(false).build()).build())
            org.robolectric.shadows.ShadowMediaCodec.addDecoder("start.aac",
                org.robolectric.shadows.ShadowMediaCodec.CodecConfig(100_000, 100_000) { input, output ->
                    output.put(ByteArray(2048)); input.position(input.limit())
                })
            // and an H.264 decoder passing the samples through, so a video gets ready
            val avc = android.media.MediaFormat().apply { setString(android.media.MediaFormat.KEY_MIME, "video/avc") }
            org.robolectric.shadows.ShadowMediaCodecList.addCodec(org.robolectric.shadows.MediaCodecInfoBuilder.newBuilder().setName("start.avc")
                .setCapabilities(org.robolectric.shadows.MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(avc).setIsEncoder(false)
                    .setColorFormats(intArrayOf(android.media.MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible))
                    .setProfileLevels(arrayOf(android.media.MediaCodecInfo.CodecProfileLevel().apply { profile = 1; level = 512 })).build()).build())
            org.robolectric.shadows.ShadowMediaCodec.addDecoder("start.avc",
                org.robolectric.shadows.ShadowMediaCodec.CodecConfig(100_000, 100_000) { input, output -> output.put(input) })
            val app = org.robolectric.RuntimeEnvironment.getApplication()
            java.io.File(documents, "Movies").mkdirs()
            java.io.File("stubs/server/data/files/play.mp4").copyTo(java.io.File(documents, "play.mp4"))
            ExportTest.FolderProvider.root = documents
            Robolectric.buildContentProvider(ExportTest.FolderProvider::class.java).create(android.content.pm.ProviderInfo().apply { authority = DOCUMENTS })
            println("== documents provider $DOCUMENTS: $documents")
            // a new install: the settings store outlives a run, so the device starts signed out
            runBlocking { app.dataStore.edit { it[SettingsRepository.SERVER_OVERRIDE] = server.baseUrl() } }
            runBlocking { AuthStorage(app).store(null) }
            // START_NETWORK=wifi: the device is on an unmetered Wi-Fi (Robolectric's network is mobile data)
            if (System.getenv("START_NETWORK") == "wifi") shadowOf(app.getSystemService(android.net.ConnectivityManager::class.java))
                .setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(android.net.NetworkInfo.DetailedState.CONNECTED,
                    android.net.ConnectivityManager.TYPE_WIFI, 0, true, android.net.NetworkInfo.State.CONNECTED))
            val intent = Intent(app, MainActivity::class.java)
            if (link != null) intent.action = Intent.ACTION_VIEW
            if (link != null) intent.data = Uri.parse(link)
            controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
            idle()
        }

        val activity: MainActivity get() = controller.get()
        /** The PlayerActivity that the app started, shown in place of the main screen until "back". */
        var player: ActivityController<PlayerActivity>? = null
        val tree: String get() = NodeTree.print(ComposeHost.rootOf(player?.get() ?: activity))

        /** Runs the main looper, its clock going on with the real one, until the tree has stayed the same for 1.2 s (network answers come in between). */
        fun idle() {
            var last = ""
            var stable = 0
            val deadline = System.currentTimeMillis() + 10_000
            while (stable < 30 && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(40))
                Thread.sleep(40)
                val now = tree
                stable = if (now == last) stable + 1 else 0
                last = now
            }
        }

        fun act(action: String) {
            val root = ComposeHost.rootOf(player?.get() ?: activity)
            when {
                action.startsWith("click ") -> check(NodeTree.click(root, action.removePrefix("click "))) { "no node to click: $action" }
                action.startsWith("type ") -> action.removePrefix("type ").split("=", limit = 2).let { (label, text) ->
                    check(NodeTree.input(root, label, text)) { "no field: $label" }
                }
                action.startsWith("submit ") -> check(NodeTree.imeAction(root, action.removePrefix("submit "))) { "no field: $action" }
                action == "back" && player != null -> player = player!!.pause().stop().destroy().let { controller.restart().resume(); null }
                action == "back" -> activity.onBackPressed()
                action == "idle" -> Unit
                // "wait N": N seconds of the app's time, whatever the screen does meanwhile
                action.startsWith("wait ") -> repeat(action.removePrefix("wait ").trim().toInt() * 25) {
                    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(40))
                    Thread.sleep(40)
                }
                action == "pick" || action.startsWith("pick ") -> {
                    val asked = checkNotNull(shadowOf(activity).nextStartedActivityForResult) { "no picker asked: $action" }.intent
                    val name = action.removePrefix("pick").trim()
                    val uri = when {
                        name.isEmpty() -> null
                        asked.action == Intent.ACTION_OPEN_DOCUMENT_TREE -> android.provider.DocumentsContract.buildTreeDocumentUri(DOCUMENTS, name)
                        else -> android.provider.DocumentsContract.buildDocumentUri(DOCUMENTS, name)
                    }
                    shadowOf(activity).receiveResult(asked, if (uri == null) android.app.Activity.RESULT_CANCELED else android.app.Activity.RESULT_OK, uri?.let { Intent().setData(it) })
                }
                action == "approve" -> approve(root)
                else -> error("unknown action: $action")
            }
            // a player that finished itself (its «Назад») goes at once, before the app runs on, and the main screen below it
            // shows again, as the system would
            val finished = { player?.get()?.isFinishing == true && player!!.pause().stop().destroy().let { controller.restart().resume(); player = null; true } }
            finished()
            idle()
            if (finished()) idle()
            val app = org.robolectric.RuntimeEnvironment.getApplication()
            shadowOf(app).nextStartedService?.let {
                if (it.component?.className == DownloadService::class.java.name) {
                    services += Robolectric.buildService(DownloadService::class.java, it).create().startCommand(0, services.size + 1)
                    idle()
                }
            }
            val started = shadowOf(app).nextStartedActivity
            if (started?.component?.className == PlayerActivity::class.java.name) {
                // A player started from the player (the next episode) takes the place of the one it finishes.
                if (player != null) player!!.pause().stop().destroy() else controller.pause().stop()
                player = Robolectric.buildActivity(PlayerActivity::class.java, started).setup()
                idle()
            } else if (started?.component?.className == MainActivity::class.java.name && player != null) {
                // the main screen brought back (its CLEAR_TOP) finishes the player above it
                player = player!!.pause().stop().destroy().let { controller.newIntent(started).restart().resume(); null }
                idle()
            } else if (started != null) {
                val inner = started.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)
                println("== started ${started.action}" + (inner?.let { " of ${it.action} ${it.type} ${it.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)}" } ?: ""))
            }
            // a service that stopped itself is destroyed, as the system does (its foreground notification goes)
            services.filter { shadowOf(it.get()).isStoppedBySelf }.forEach { services -= it; it.destroy() }
            // the documents folder's files and the app's own (its download folders), when they changed
            val files = listOf(documents, app.getExternalFilesDir(null)!!).joinToString("; ") { root ->
                root.path + ": " + root.walk().filter { it.isFile }.joinToString(", ") { "${it.relativeTo(root)} (${it.length()})" }
            }
            if (files != lastFiles) println("== files $files")
            lastFiles = files
            val notifications = shadowOf(app.getSystemService(android.app.NotificationManager::class.java)).allNotifications
            for (n in notifications) println("== notification ${n.channelId}: ${n.extras.getCharSequence("android.title")} / ${n.extras.getCharSequence("android.text")}")
        }

        private var lastFiles = ""

        /** The other device's part: the test account approves the code on the screen (POST /v1/auth/review). */
        private fun approve(root: UiNode) {
            // a slow machine may still be asking for the code: wait for it as a person would
            val pattern = Regex("\"([A-Z0-9]{4}-[A-Z0-9]{4})\"")
            repeat(5) { if (!pattern.containsMatchIn(NodeTree.print(root))) idle() }
            val code = pattern.find(NodeTree.print(root))?.groupValues?.get(1) ?: error("no sign-in code on the screen")
            val request = java.net.http.HttpRequest.newBuilder(java.net.URI.create(server.baseUrl() + "/v1/auth/review"))
                .POST(java.net.http.HttpRequest.BodyPublishers.ofString("{\"reviewToken\":\"$code\",\"decision\":\"approve\"}")).build()
            val answer = java.net.http.HttpClient.newHttpClient().send(request, java.net.http.HttpResponse.BodyHandlers.ofString())
            check(answer.statusCode() == 200) { "approve $code: ${answer.statusCode()} ${answer.body()}" }
        }

        override fun close() {
            player?.pause()?.stop()?.destroy()
            services.forEach { it.destroy() }
            controller.pause().stop().destroy()
            server.close()
        }
    }

    companion object {
        const val DOCUMENTS = "start.documents"
    }

    @Test
    fun run() {
        val steps = (System.getenv("START") ?: "").split(";").map { it.trim() }.filter { it.isNotEmpty() }
        val link = steps.firstOrNull()?.takeIf { it.startsWith("https://") || it.startsWith("http://") }
        Host(link).use { host ->
            println("== start" + (link?.let { " $it" } ?: ""))
            print(host.tree)
            var toasts = 0
            for (action in steps.drop(if (link != null) 1 else 0)) {
                println("== $action")
                host.act(action)
                print(host.tree)
                // the toasts the app showed meanwhile (not part of the tree)
                val shown = org.robolectric.shadows.ShadowToast.shownToastCount()
                if (shown > toasts) println("== toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
                toasts = shown
            }
            println("== server: poster requests " + host.server.hitsUnder("/files/poster-"))
            println("== the server's requests: " + host.server.hitsUnder("/"))
            host.server.reports().forEach { println("== a report the server received:\n$it") }
        }
    }
}
