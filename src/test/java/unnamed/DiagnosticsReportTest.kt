/*
 * Builds crash and diagnostics reports with CrashReporter and checks what the stub server receives
 * through its reports() list. The reporter is wired to an ApiService and a ReportUploader that
 * both send no token. The first test runs ReportCoroutine through runBlock and checks the header
 * and section headings. The second logs a step through Logger during an enabled session and checks
 * that a second CrashReporter's recoverPreviousSession sends that log. The third shows a crash
 * file kept when the upload gets a 500, then sent and deleted on the next recovery. stop() closes
 * the server and client after each test.
 */
package unnamed

import android.app.Application
import java.nio.file.Path
import java.util.Optional
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DiagnosticsReportTest {
    private val app = RuntimeEnvironment.getApplication()
    private val server = StubServer(0, Path.of("stubs/server/data"))
    private val client = createHttpClient()
    private val reporter = CrashReporter(
        app,
        ApiService(client, JsonCodec, { server.baseUrl() }, { null }, "device-1", DeviceInfo(), "51"),
        Optional.of(ReportUploader(ApiClient(client, JsonCodec, { server.baseUrl() }, { null }, "device-1", DeviceInfo(), "51"))),
    )

    @After
    fun stop() {
        client.close()
        server.close()
    }

    @Test
    fun aDeviceReportIsBuiltAndUploaded() = runBlocking {
        // the storage lines come from the download folders' picker (FormatHelper kind 28)
        reporter.place = Optional.of(StorageVolumeProvider(app, object : StorageDependencies {}))
        // ReportCoroutine kind 3, as the settings screen starts it: reason, no extra text
        val answer = runBlock(ReportCoroutine(reporter, "Проверка", null, null, null, 3), null)
        val received = server.reports().single()
        println("server answered: $answer\n--- as the server received it ---\n$received")
        // The server's answer counts the characters of the body after the first line; that first
        // line is the sender header checked below.
        assertEquals("received ${received.substringAfter('\n').length} chars from robolectric-robolectric", answer)
        assertTrue(received.startsWith("robolectric-robolectric\nОтчёт "))
        // Each section must appear as a "=== name ===" heading; passing the name as the message
        // tells which one is missing.
        for (section in listOf("Устройство", "Место", "Экран", "Звук", "Декодеры", "Шаги приложения", "Журнал приложения")) {
            assertTrue(section, received.contains("=== $section ==="))
        }
        assertTrue(received.contains("Приложение: 1.51 (51)"))
        assertTrue(received.contains("Разрешение на запись в память: "))
    }

    @Test
    fun theAppsStepsGoToTheReportAndAPlaybackCutOffIsReportedAtTheNextStart() = runBlocking {
        // formatter is global state, so the finally block resets it and clears LogTag.entries to
        // keep this test's lines out of later tests.
        LogStore.formatter = CodecFormatter(reporter, 0)
        try {
            // a playback starts (DispatchLambda kind 8) and logs a step (the player's Logger), then the process dies
            reporter.session.enabled = true
            Logger.write('I', "GusMovie.Player", "opens online «Фильм» 720p")
            runBlock(ReportCoroutine(reporter, "Проверка", null, null, null, 3), null)
            // Cuts out the text between the steps heading and the next "\n===" heading; the logged
            // step must be its last line.
            val steps = server.reports().single().substringAfter("=== Шаги приложения ===\n").substringBefore("\n===").trim()
            assertTrue(steps, steps.endsWith(" GusMovie.Player: opens online «Фильм» 720p"))

            // the next start: its reporter finds the log of the interrupted playback and sends it
            val next = CrashReporter(app, ApiService(client, JsonCodec, { server.baseUrl() }, { null }, "device-1", DeviceInfo(), "51"),
                Optional.of(ReportUploader(ApiClient(client, JsonCodec, { server.baseUrl() }, { null }, "device-1", DeviceInfo(), "51"))))
            // The second reporter works on the same application's files, so it finds what the
            // first session left behind.
            next.recoverPreviousSession()
            val interrupted = server.reports().last()
            assertTrue(interrupted, interrupted.contains("Прерван просмотр (Предыдущее воспроизведение)"))
            assertTrue(interrupted, interrupted.contains("GusMovie.Player: opens online «Фильм» 720p"))
            // Once the interrupted session is sent, its file no longer exists.
            assertFalse(next.session.auxHolder.exists())
        } finally {
            LogStore.formatter = null
            synchronized(LogTag.entries) { LogTag.entries.clear() }
        }
    }

    @Test
    fun aCrashReportIsKeptWhenTheServerFailsAndSentAtTheNextStart() = runBlocking {
        reporter.lastCrashFile.writeText("java.lang.IllegalStateException: boom")
        // Only the next diagnostics request fails with 500, so the second recovery below goes
        // through.
        server.failNext("/v1/diagnostics", 500)
        reporter.recoverPreviousSession()
        // The failed upload leaves the crash file in place for a later start.
        assertTrue(reporter.lastCrashFile.exists())
        assertTrue(server.reports().isEmpty())

        reporter.recoverPreviousSession()
        assertFalse(reporter.lastCrashFile.exists())
        // substringAfter('\n') drops the sender header, leaving the title line followed by the
        // crash text.
        assertEquals("Падение приложения (Падение)\njava.lang.IllegalStateException: boom", server.reports().single().substringAfter('\n'))
    }
}
