package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class PhoneAuthViewModel(
    val repository: DeviceLoginManager,
    appChannel: AppChannel,
    /** The update check the sign-in asks first (the app's SessionManager2). */
    private val updates: SessionManager2? = null,
    /** The start's update holder (UpdateModel), which shows the release the sign-in's check found. */
    private val controller: UpdateController? = null,
) : BaseViewModel() {
    private val _state = MutableStateFlow<AuthUiState>(AuthLoading)
    val state: StateFlow<AuthUiState> = _state.asStateFlow()
    private val _error = MutableStateFlow<String?>(null)

    /** The code check's status line (TorrentSessionTask kind 9; the check screen is not in the tree). */
    @JvmField val statusText: ij4 = StateFlowDefaults.create(null)
    val error: StateFlow<String?> = _error.asStateFlow()

    /** The sign-in result as syncCoroutine sets it. */
    val uiState = MutableStateFlow<AuthUiState?>(null)

    @JvmField var session: AuthSession? = null
    @JvmField var requestJob: Job? = null

    init {
        // A signed-in device whose token goes (the settings' logout) shows the sign-in screen again
        // with a fresh code.
        viewModelScope.launch {
            repository.config.tokens.collect {
                if (it == null && _state.value is AuthCompleted) restartPolling(requestNew = true)
            }
        }
    }

    /**
     * An access code typed in (FlowSink2 kind 6, launched by TorrentSessionTask kind 9): approved,
     * the device is signed in; refused, the status line shows the server's answer.
     */
    suspend fun submitAccessCode(code: String) {
        statusText.i(
            try {
                val account = repository.approveCode(code.trim())
                requestJob?.cancel()
                session = null
                _state.value = AuthCompleted(account?.displayName ?: "")
                null
            } catch (ex: CancellationException) {
                throw ex
            } catch (ex: Exception) {
                ThrowableUtils.userMessage(ex)
            },
        )
    }

    fun restartPolling(
        previousSession: AuthSession? = null,
        requestNew: Boolean = false,
        resetSession: Boolean = false,
    ) {
        // Cancelling the previous job first keeps a single polling loop running, so two loops
        // never overwrite the same state.
        requestJob?.cancel()
        requestJob = viewModelScope.launch {
            // requestNew ignores previousSession, so the first pass fetches a fresh code.
            var current = if (requestNew) null else previousSession
            var notice = ""
            while (true) {
                // A null from requestCode ends polling: either the request failed or the
                // repository reported that no code is needed.
                val active = current ?: requestCode(notice, resetSession) ?: return@launch
                // Null here means the login was approved. Any PollRestart loops back for a new
                // code.
                val restart = waitForCode(active) ?: return@launch
                // the old code is no longer usable, fetch a new one
                notice = restart.message.orEmpty()
                current = null
            }
        }
    }

    suspend fun requestCode(notice: String?, resetSession: Boolean): AuthSession? {
        session = null
        _state.value = AuthLoading

        // A device about to sign in asks for the update check first: a release the server requires
        // holds the sign-in back (SessionManager2.checkForUpdate), with the player's message for it.
        if (updates != null && (resetSession || !repository.isSessionValid()) && !updates.checkForUpdate { controller?.applyRelease(it) }) {
            _state.value = AuthFailed("Нужно обновить GusMovie. Просмотр доступен после обновления.")
            return null
        }

        // CancellationException is rethrown so that restartPolling's cancel stops the loop instead
        // of showing a failure.
        val result = try {
            repository.pollDeviceLogin(resetSession)
        } catch (ex: CancellationException) {
            throw ex
        } catch (ex: Exception) {
            _state.value = AuthFailed(ThrowableUtils.userMessage(ex))
            return null
        }
        // A null result is treated as an immediate login with no display name.
        if (result == null) {
            _state.value = AuthCompleted("")
            return null
        }
        val now = System.currentTimeMillis()
        // expiresIn is in seconds. For example, 300 gives an expiry 300000 ms after now.
        val session = AuthSession(result, result.expiresIn * 1000L + now)
        this.session = session
        _state.value = AuthCodeShown(result.code, result.appName, result.appLogoUrl, notice)
        return session
    }

    suspend fun waitForCode(session: AuthSession): PollRestart? {
        val startedAt = System.currentTimeMillis()
        var failures = 0
        while (true) {
            val requestStartedAt = System.currentTimeMillis()
            val result = try {
                repository.verifyDevice(session.authData.deviceCode, session.authData.longPollSeconds)
            } catch (ex: CancellationException) {
                throw ex
            } catch (ex: Exception) {
                // back off further after every failed request
                failures++
                delay(backoffDelay(session.authData.interval, failures, System.currentTimeMillis() - startedAt))
                continue
            }

            when (result.status) {
                LoginStatus.PENDING -> {
                    // Expiry is checked only after a PENDING answer; failing requests keep
                    // retrying past expiresAt.
                    if (System.currentTimeMillis() > session.expiresAt) {
                        return PollRestart(null)
                    }
                    val now = System.currentTimeMillis()
                    val elapsed = now - startedAt
                    val longPollSeconds = session.authData.longPollSeconds
                    // a long poll that was held open long enough is repeated right away
                    val delayMillis = if (longPollSeconds > 0 && now - requestStartedAt >= longPollSeconds * 500L) {
                        1000L
                    } else {
                        backoffDelay(session.authData.interval, 0, elapsed)
                    }
                    // Only a PENDING answer resets the failure count, so backoff restarts from
                    // zero after a good response.
                    failures = 0
                    delay(delayMillis)
                }

                LoginStatus.APPROVED -> {
                    this.session = null
                    _state.value = AuthCompleted(result.account?.displayName ?: "")
                    return null
                }

                LoginStatus.DENIED -> {
                    // This message becomes the notice shown next to the replacement code.
                    return PollRestart("Вход отменён в Telegram — вот новый код.")
                }

                // An expired code is replaced without any notice.
                LoginStatus.EXPIRED -> {
                    return PollRestart(null)
                }
            }
        }
    }

    companion object {
        /**
         * restartPolling with defaults, as Java callers reach it (DispatchLambda kind 9): mask bit 0
         * leaves out previousSession, bit 1 requestNew, bit 2 resetSession.
         */
        @JvmStatic
        fun `restartPolling$default`(viewModel: PhoneAuthViewModel, previousSession: AuthSession?, requestNew: Boolean, mask: Int) =
            viewModel.restartPolling(
                if (mask and 1 != 0) null else previousSession,
                mask and 2 == 0 && requestNew,
                false,
            )
    }
}
