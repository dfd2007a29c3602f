/*
 * Runs the app's self-update flow against a StubServer that serves a temporary copy of
 * stubs/server/data, which each test may edit before the server starts. The updates helper builds
 * that copy and the server, keeps the server for the After hook, and returns a SessionManager2
 * wired through ApiService as build 51. Tests drive the manager directly, or through UpdateModel,
 * UpdateChecker, the sign-in model and the composed main screen. Release 1.52 is found,
 * downloaded, compared byte for byte and handed to PackageInstaller. Other tests cover a spare
 * host, a staged rollout, a minimum version and refused signatures or hashes.
 */
package unnamed

import android.app.Application
import android.content.pm.PackageInstaller
import app.videolist.phone.PhoneApplication
import java.io.File
import java.nio.file.Files
import java.nio.file.Path
import java.util.Optional
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SelfUpdateTest {
    private val app = RuntimeEnvironment.getApplication()
    private val client = createHttpClient()
    /**
     * Holds only the most recent server that updates built, so a test that calls updates twice
     * closes the first server itself.
     */
    private var server: StubServer? = null

    /**
     * Runs after each test and closes the shared HTTP client and the last stored server; the spare
     * host is closed by its own test.
     */
    @After
    fun stop() {
        client.close()
        server?.close()
    }

    /** The update manager against a server on a copy of the data, changed by edit. */
    private fun updates(edit: (Path) -> Unit = {}): SessionManager2 {
        // A new temporary directory on each call keeps one test's manifest edits out of the shared
        // stub data and out of later servers.
        val data = Files.createTempDirectory("server-data")
        Path.of("stubs/server/data").toFile().copyRecursively(data.toFile())
        edit(data)
        // Port 0 lets the server take any free port, which is why the base URL is read back from
        // the server.
        val s = StubServer(0, data).also { server = it }
        val settings = SettingsRepository(app)
        // The base URL is read lazily from the server and the token lambda gives none; 51 is the
        // build number that the releases with version code 52 are compared against.
        val api = ApiService(client, JsonCodec, { s.baseUrl() }, { null }, "device-1", DeviceInfo(), "51")
        return SessionManager2(app, api, settings, Optional.of(DeviceInfo()), Optional.of(DeviceClass.INSTANCE))
    }

    @Test
    fun aSignedReleaseIsDownloadedVerifiedAndHandedToTheInstaller() = runBlocking {
        // Sends android.util.Log output to standard out so the installer's log lines appear in the
        // test output.
        ShadowLog.stream = System.out
        val session = updates()
        val holder = UpdateModel(session)
        // The check reports through the holder's statusText and updateState flows, which the next
        // lines read.
        UpdateCheckJob().checkForHolder(false, holder, this)
        assertEquals("Есть версия 1.52", holder.statusText.value)
        val release = holder.updateState.value!!.release
        assertTrue(release.isRelease)
        val progress = mutableListOf<Long>()
        // The callback collects each reported done count; the outcome is a Result, and getOrThrow
        // rethrows a failed download so the test stops there.
        val apk = session.downloadUpdate(release) { done, _ -> progress += done }!!.getOrThrow()
        println("downloaded ${apk.length()} bytes, progress $progress, verified: ${File(app.cacheDir, "update.apk.ok").readText()}")
        // Compared as lists because assertEquals on two byte arrays would compare references, not
        // contents.
        assertEquals(Files.readAllBytes(Path.of("stubs/server/data/files/app-update.apk")).toList(), apk.readBytes().toList())
        // the next check finds the package already there
        UpdateCheckJob().checkForHolder(false, holder, this)
        assertTrue(holder.updateState.value is UpdateAvailable)

        // install reports true and leaves exactly one session with the platform installer.
        assertTrue(session.install(release))
        assertEquals(1, app.packageManager.packageInstaller.allSessions.size)
        // the committed session's result reaches InstallReceiver; Robolectric's installer sends it
        // without a status, which the receiver reports as status 1 (a failure)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(listOf("Update not installed: 1 null"), ShadowLog.getLogsForTag("AppInstaller").map { it.msg })
    }

    @Test
    @Config(application = PhoneApplication::class)
    fun theMainScreenShowsAReleaseFoundAndItsUpdateInstallsIt() {
        // use closes the host when the block ends, also when an assertion inside it fails.
        Start.Host(null).use { host ->
            host.act("approve")
            // the release that the sign-in's check found, before the start's own check
            host.idle()
            // The tree string is the assertion message, so a failure prints the whole screen; the
            // two quoted labels are the update banner's text and its dismiss button.
            assertTrue(host.tree, host.tree.contains("\"Есть версия 1.52\"") && host.tree.contains("\"Позже\""))
            host.act("click Обновить")
            // The install finishes asynchronously, so the looper is idled until the installer logs
            // a line or ten seconds pass; the following asserts then fail on the count instead of
            // hanging.
            val deadline = System.currentTimeMillis() + 10_000
            while (ShadowLog.getLogsForTag("AppInstaller").isEmpty() && System.currentTimeMillis() < deadline) host.idle()
            assertEquals(1, app.packageManager.packageInstaller.allSessions.size)
            assertEquals("Обновление не установилось", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
            host.act("click Позже")
            // After dismissing, the update button is gone and the tree shows the main route.
            assertTrue(host.tree, !host.tree.contains("\"Обновить\"") && host.tree.contains("key=MainRoute"))
        }
    }

    @Test
    fun aSpareHostAnswersWhenOurServerFailsAndACachedCheckWaitsFiveMinutes() = runBlocking {
        val session = updates()
        // The spare serves the unedited stub data directly; it is not kept in server, so the
        // finally block closes it.
        val spare = StubServer(0, Path.of("stubs/server/data"))
        // hosts is shared global state, so the finally block empties it again and later tests
        // never fall back to a closed spare.
        SpareUpdateHosts.hosts = listOf(spare.baseUrl())
        try {
            // Only the next request to the update path fails with 503, which sends this check on
            // to the spare host.
            server!!.failNext("/v1/app/phone/update", 503)
            val checker = UpdateChecker(session)
            assertEquals("1.52", checker.fetchRelease(true, true)!!.versionName)
            // After the fallback the session keeps the spare's URL as its server URL.
            assertEquals(spare.baseUrl(), session.serverUrl)
            // checked less than five minutes ago: a cached check asks no one
            assertNull(checker.fetchRelease(true, false))
        } finally {
            SpareUpdateHosts.hosts = emptyList()
            spare.close()
        }
    }

    @Test
    fun aStagedRolloutWaitsUnlessForcedAndAMinimumVersionIsHeldBackDuringPlayback() = runBlocking {
        // the rollout bucket comes from the device id, which Robolectric leaves unset
        android.provider.Settings.Secure.putString(app.contentResolver, android.provider.Settings.Secure.ANDROID_ID, "0123456789abcdef")
        // A rollout block with percent 0 is added next to the mandatory flag, so this device's
        // bucket never qualifies and only a forced check returns the release.
        val staged = updates { data ->
            val manifest = data.resolve("update-manifest.json")
            Files.writeString(manifest, Files.readString(manifest).replace("\"mandatory\":false", "\"mandatory\":false,\"rollout\":{\"salt\":\"s1\",\"percent\":0}"))
        }
        assertNull(staged.fetchRelease(false, false))
        assertEquals(52, staged.fetchRelease(true, false)!!.versionCode)
        // Closed before updates builds the next server, because server only keeps the latest one.
        server!!.close()

        // this build (51) is below the release's minimum: sign-in waits for the update once it is known
        val required = updates { data ->
            val manifest = data.resolve("update-manifest.json")
            // Raising minVersionCode from 40 to 52 puts this build, 51, below the release's
            // minimum.
            Files.writeString(manifest, Files.readString(manifest).replace("\"minVersionCode\":40", "\"minVersionCode\":52"))
        }
        // found while something plays: held back, published when the last playback ends
        required.markBusy()
        assertEquals(52, required.fetchRelease(false, false)!!.versionCode)
        // While busy, fetchRelease returns the release but releaseState stays null until release
        // ends the busy state.
        assertNull(required.releaseState.value)
        required.release()
        assertEquals(52, required.releaseState.value!!.minVersionCode)
        assertEquals(false, required.checkForUpdate())
        // the sign-in asks first and is held back with the message
        val signIn = PhoneAuthViewModel(SerializedRunner(required.api, AuthStorage(app)), AppChannel(), required)
        // requestCode returns null and the state turns into AuthFailed carrying the update
        // message.
        assertNull(signIn.requestCode(null, true))
        assertEquals("Нужно обновить GusMovie. Просмотр доступен после обновления.", (signIn.state.value as AuthFailed).message)
        // the next start restores it from the stored, signed manifest
        server!!.close()
        // A new manager over a new server has releaseState set before any fetch, restored from the
        // manifest stored by the earlier check.
        assertEquals(52, updates().releaseState.value!!.minVersionCode)
    }

    @Test
    fun aManifestSignedWithAnotherKeyOrAPackageWithAnotherHashIsRefused() = runBlocking {
        // Replacing the server's signing key makes it sign the manifest with a key pair the app
        // does not carry.
        val forged = updates { data ->
            // a key pair other than the one the app carries
            Files.writeString(data.resolve("update-signing-key.txt"), "MC4CAQAwBQYDK2VwBCIEIBdyTlClZ7q9m4xE0yWQbyGodIggI0qAYECVPnMxN7Od")
        }
        val refused = forged.fetchRelease(true, false)
        println("a manifest signed with another key gives: $refused")
        // A manifest with a bad signature yields null, the same as no release.
        assertNull(refused)
        server!!.close()

        val corrupt = updates { data ->
            val manifest = data.resolve("update-manifest.json")
            // Changes a hash value that begins with 9 so it begins with 0, so the downloaded
            // package no longer matches the manifest.
            Files.writeString(manifest, Files.readString(manifest).replace("\"sha256\":\"9", "\"sha256\":\"0"))
        }
        val release = corrupt.fetchRelease(true, false)!!
        // A hash mismatch comes back as a failed Result instead of a thrown exception; releaseFile
        // then gives null and no update.apk stays in the cache.
        val outcome = corrupt.downloadUpdate(release) { _, _ -> }!!
        println("a package with another hash: ${outcome.exceptionOrNull()}")
        assertTrue(outcome.isFailure)
        assertNull(corrupt.releaseFile(release))
        assertTrue(!File(app.cacheDir, "update.apk").exists())
    }
}
