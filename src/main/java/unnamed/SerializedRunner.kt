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

            Exceptions.collectWith(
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
}
