package unnamed

import kotlinx.serialization.Serializable

/** The sign-in manager under the name the device-code screen and the presence loop give it. */
typealias DeviceLoginManager = SerializedRunner

/** An HTTP failure with its status code, as the presence loop reads it. */
typealias HttpException = HttpStatusException

/** A poll's answer as the server spells it (pending, approved, denied, expired). */
enum class LoginStatus { PENDING, APPROVED, DENIED, EXPIRED }

/** A code the server issued for this device (POST /v1/auth/device); expiresIn and interval in seconds. */
@Serializable
data class DeviceCode(
    val deviceCode: String,
    val code: String,
    val appName: String? = null,
    val appLogoUrl: String? = null,
    val expiresIn: Int = 300,
    val interval: Int = 5,
    val longPollSeconds: Int = 0,
)

@Serializable
data class LoginAccount(val displayName: String? = null)

/** One poll of a code: its status and, once approved, the account it signed in. */
data class DeviceVerification(val status: LoginStatus, val account: LoginAccount?)

/** A shown code and the wall-clock time (ms) it stops being valid. */
class AuthSession(val authData: DeviceCode, @JvmField val expiresAt: Long)

/** Asks the sign-in loop for a new code; message is the notice shown beside it. */
class PollRestart(val message: String?) {
    val token: String? get() = message
}
typealias VerificationStep = PollRestart

sealed interface AuthUiState
object AuthLoading : AuthUiState
data class AuthFailed(val message: String) : AuthUiState
data class AuthCompleted(val displayName: String) : AuthUiState
data class AuthCodeShown(val code: String, val appName: String?, val appLogoUrl: String?, val notice: String?) : AuthUiState
typealias AuthResult = AuthCompleted

/**
 * Wait before the next poll of a code: the server's interval (s), doubled per failed request up to
 * a minute, and never shorter than a second. How long the code has been shown (elapsedMillis)
 * doesn't change it.
 */
fun backoffDelay(intervalSeconds: Int, failures: Int, elapsedMillis: Long): Long {
    val base = intervalSeconds.coerceAtLeast(1) * 1000L
    return (base shl failures.coerceAtMost(6)).coerceAtMost(60_000L).coerceAtLeast(1000L)
}

/** The app's text for a failure shown to the user. */
object ThrowableUtils {
    @JvmStatic
    fun userMessage(e: Throwable): String = e.message?.takeIf { it.isNotBlank() } ?: e.javaClass.simpleName

    @JvmStatic
    fun describe(e: Throwable): String = userMessage(e)
}

/** The two random sources of the presence loop: the first wait and the jitter of the later ones. */
object Randoms {
    @JvmField val initial: kotlin.random.Random = kotlin.random.Random.Default
    @JvmField val jitter: kotlin.random.Random = kotlin.random.Random.Default
}

/** The sign-in screen whose code check RetryBackoffContinuation kind 1 runs (UI issue): called members only. */
interface AuthViewModel {
    val repository: LoginCodeRepository
    val invalid: StateFlowImpl
}

/** Its repository, called with the lambda as the continuation: a result or COROUTINE_SUSPENDED. */
interface LoginCodeRepository {
    fun validate(code: String?, continuation: Continuation2<*>): Any?
    fun finish(flag: Boolean, continuation: Continuation2<*>): Any?
}
