package unnamed

import android.app.Application
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import java.nio.file.Path
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlinx.coroutines.test.TestCoroutineScheduler
import kotlinx.coroutines.test.TestScope
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import android.os.SystemClock
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubserver.StubServer

/** The sign-in manager's presence loop (RetryBackoffContinuation kind 0) on a virtual clock. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PresenceTest {
    private val app = RuntimeEnvironment.getApplication()
    private val server = StubServer(0, Path.of("stubs/server/data"))
    private val client = createHttpClient()
    private val clock = TestCoroutineScheduler()
    private val scope = TestScope(StandardTestDispatcher(clock))

    @After
    fun stop() {
        scope.cancel()
        // the settings store outlives a test: leave it signed out
        runBlocking { app.dataStore.edit { it.clear() } }
        client.close()
        server.close()
    }

    private fun presence() = server.hits("/v1/me/presence")

    private lateinit var runner: SerializedRunner

    /** Seconds until the loop's next poll (its deadline is on the elapsed-time clock, which stays put here). */
    private fun nextPoll() = (runner.backoffUntilElapsed - SystemClock.elapsedRealtime()) / 1000.0

    /** Runs the virtual clock to the next poll, lets the server answer it, and runs what follows. */
    private fun poll(expectedHits: Int) {
        clock.advanceTimeBy(runner.backoffUntilElapsed - SystemClock.elapsedRealtime() + 1)
        clock.runCurrent()
        val end = System.currentTimeMillis() + 5_000
        while (presence() < expectedHits && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            clock.runCurrent()
        }
        // the answer resumes the loop on the virtual clock's dispatcher
        repeat(30) {
            Thread.sleep(10)
            clock.runCurrent()
        }
        assertEquals(expectedHits, presence())
    }

    @Test
    fun aSignedInDeviceIsPolledEveryThreeMinutesAndAFailedPollIsRetriedOnce() {
        val storage = AuthStorage(app)
        runBlocking {
            storage.store("test-token-anna")
            @Suppress("UNCHECKED_CAST")
            val key = AuthStorage.DEVICE_CODE.key as Preferences.Key<String>
            app.dataStore.edit { it[key] = "{\"deviceCode\":\"A1\"}" }
        }
        val api = ApiService(client, JsonCodec, { server.baseUrl() }, { storage.read() }, "device-1", DeviceInfo(), "51")
        runner = SerializedRunner(api, storage)
        scope.launch { runner.runExclusive() }
        repeat(20) {
            Thread.sleep(10)
            clock.runCurrent()
        }
        // a newly stored sign-in is first polled within 30 s
        assertTrue(nextPoll() in 0.0..30.0)
        poll(1)
        // then every 180 to 195 s
        assertTrue(nextPoll() in 180.0..195.0)
        poll(2)
        // a failed poll is retried once, 30 to 45 s later
        server.failNext("/v1/me/presence", 503)
        poll(3)
        assertTrue(runner.retryPending && nextPoll() in 30.0..45.0)
        // a failed retry keeps the regular 180 to 195 s
        server.failNext("/v1/me/presence", 502)
        poll(4)
        assertTrue(!runner.retryPending && nextPoll() in 180.0..195.0)
        // too many requests: 240 to 255 s, no retry
        server.failNext("/v1/me/presence", 429)
        poll(5)
        assertTrue(!runner.retryPending && nextPoll() in 240.0..255.0)
    }
}
