package unnamed

class SerializedRunner(
    val scope: ApiService,
    val config: AuthStorage
) {
    val mutex: SuspendLock = SuspendLock()
    var enabled: Boolean = false
    var interval: Long = 0L
    var lastUpdate: Long? = null

    suspend fun runExclusive() {
        val lock = mutex
        // The lock stays held while the flow is collected, so a second call waits for the first to
        // finish. The finally block releases it on failure or cancellation.
        lock.lock()
        try {
            val changes = config.changes
            val flow = ObjectEquality.distinct(
                FlowAdapter(changes, 1)
            )

            FlowCollectors.collectWith(
                flow,
                RetryBackoffContinuation(
                    this,
                    null
                )
            )
        } finally {
            lock.unlock(null)
        }
    }

    // The presence loop's names for the three fields above (RetryBackoffContinuation kind 0).
    var trackedId: Long?
        get() = lastUpdate
        set(value) { lastUpdate = value }
    var backoffUntilElapsed: Long
        get() = interval
        set(value) { interval = value }
    var retryPending: Boolean
        get() = enabled
        set(value) { enabled = value }

    /** True while a token is stored. */
    suspend fun isSessionValid(): Boolean = config.read() != null

    /**
     * A new device code to show, or null when a stored token makes one needless; reset drops the
     * stored token first.
     */
    suspend fun pollDeviceLogin(reset: Boolean): DeviceCode? {
        if (reset) config.store(null) else if (isSessionValid()) return null
        return scope.requestDeviceCode()
    }

    /** One (long) poll of a code; an approved code's token is stored before the answer returns. */
    suspend fun verifyDevice(deviceCode: String, longPollSeconds: Int): DeviceVerification {
        val state = scope.pollDeviceLogin(deviceCode, longPollSeconds)
        val status = LoginStatus.valueOf(state.status.uppercase())
        if (status == LoginStatus.APPROVED) config.signIn(state.token!!, DeviceLogin(deviceCode))
        return DeviceVerification(status, state.account)
    }

    /**
     * An access code typed in: the server approves it for this device (POST /v1/auth/review), whose
     * token is stored as a code approved by polling is; a refused code throws the server's message.
     */
    suspend fun approveCode(code: String): LoginAccount? {
        val state = scope.submitAuthReview(code, "approve")
        config.signIn(state.token ?: throw HttpStatusException(403, state.status), DeviceLogin(code))
        return state.account ?: scope.getUserInfo().let { LoginAccount(it.name) }
    }
}
