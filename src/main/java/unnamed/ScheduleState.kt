package unnamed

/** What the library repository tells of its changes: deletion records and the delayed sync. */
class ScheduleState(val deletions: DeletionLog, val syncScheduler: SyncScheduler)
