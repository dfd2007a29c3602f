package unnamed

/** What the library repository tells of its changes: deletion records and the delayed sync. */
class ScheduleState(val deletions: DeletionLog, val syncScheduler: SyncScheduler) {
    /** When the library was last refreshed, and its refresh jobs (ObfuscatedCoroutineAction kind 7, which nothing makes). */
    @JvmField var lastRefreshMillis = 0L
    @JvmField val provider = HashMap<Long, ConnectionSource>()
}
