/*
 * Exercises device-code sign-in against a local stub server. pumpUntil drives the Robolectric main
 * looper while the HTTP client answers on other threads, so view-model state published there can
 * be waited on. The first test takes PhoneAuthViewModel through a denied code, a replacement code
 * and an approval, then checks that AuthStorage holds a token ApiService signs in with. The second
 * test calls the server directly: a second ApiService with no token requests a code, this device
 * approves it, and an unknown code gets a 404. Each test instance gets its own server and client,
 * which stop() closes.
 */
package unnamed

import android.app.Application
import android.os.Looper
import java.nio.file.Path
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer

/** Runs the main looper (and its clock) until cond holds, while the network answers on its threads. */
internal fun pumpUntil(what: String, cond: () -> Boolean) {
    // Ten-second wall-clock limit; fail throws, so the loop ends with the name of what never came.
    val end = System.currentTimeMillis() + 10_000
    while (!cond()) {
        if (System.currentTimeMillis() > end) fail("no $what within 10 s")
        // idleFor advances the paused main looper's clock by 250 ms, so tasks posted with a delay
        // run. The sleep then gives the network threads real time to answer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
        Thread.sleep(20)
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeviceSignInTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Port 0 lets the server pick a free port, which is why baseUrl is read through a lambda
     * rather than fixed.
     */
    private val server = StubServer(0, Path.of("stubs/server/data"))
    private val client = createHttpClient()
    private val storage = AuthStorage(app)
    /**
     * The token lambda reads storage on every request, so once the approval stores a token, later
     * calls such as getUserInfo carry it.
     */
    private val api = ApiService(client, JsonCodec, { server.baseUrl() }, { storage.read() }, "device-1", DeviceInfo(), "51")

    @After
    fun stop() {
        client.close()
        server.close()
    }

    @Test
    fun aDeniedCodeIsReplacedAndAnApprovedOneStoresTheToken() {
        // the settings store outlives a test: start signed out
        runBlocking { storage.store(null) }
        val vm = PhoneAuthViewModel(SerializedRunner(api, storage), AppChannel())
        vm.restartPolling(null, true, false)
        pumpUntil("code") { vm.state.value is AuthCodeShown }
        val first = vm.state.value as AuthCodeShown
        println("shown: $first")
        // the account refuses this device: the poll reads DENIED and a new code is shown with the notice
        runBlocking { api.submitAuthReview(first.code, "deny") }
        // Holds only once a code other than the first one is shown; while the state is not
        // AuthCodeShown the code is null and the wait goes on.
        pumpUntil("new code") { (vm.state.value as? AuthCodeShown)?.code.let { it != null && it != first.code } }
        val second = vm.state.value as AuthCodeShown
        println("shown after the refusal: $second")
        assertEquals("Вход отменён в Telegram — вот новый код.", second.notice)
        // A denial stores no token.
        assertNull(runBlocking { storage.read() })

        runBlocking { api.submitAuthReview(second.code, "approve") }
        pumpUntil("sign-in") { vm.state.value is AuthCompleted }
        val token = runBlocking { storage.read() }
        println("state: ${vm.state.value}, stored token: $token")
        assertEquals(AuthCompleted("Анна"), vm.state.value)
        // the stored token is the one the API now signs in with
        assertEquals(UserInfo(1, "Анна"), runBlocking { api.getUserInfo() })
        // A fresh SerializedRunner over the same storage sees the stored session as valid.
        assertTrue(runBlocking { SerializedRunner(api, storage).isSessionValid() })
    }

    @Test
    fun aReviewApprovesAnotherDevicesCodeAndAnUnknownCodeIsRefused() = runBlocking {
        // another device (not signed in) asks for a code; this one approves it
        val device = ApiService(client, JsonCodec, { server.baseUrl() }, { null }, "device-2", DeviceInfo(), "51")
        val other = device.requestDeviceCode().deviceCode
        // Before any review the other device's poll reads "pending".
        assertEquals("pending", device.pollDeviceLogin(other, 0).status)
        val answer = api.submitAuthReview(other, "approve")
        assertEquals("approved", answer.status)
        val polled = device.pollDeviceLogin(other, 0)
        // The polling device receives the same token that the approving call returned.
        assertEquals(DeviceLoginState("approved", answer.token, LoginAccount("Анна")), polled)
        try {
            api.submitAuthReview("NOSUCH00", "approve")
            fail("an unknown code was approved")
        } catch (e: HttpStatusException) {
            assertEquals(404, e.code)
        }
    }
}
