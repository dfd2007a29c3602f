package unnamed

// ActionRunner's names for the classes its kinds run over.

/** Kind 1's schedule load; the tree holds neither its body nor a caller of the kind. */
suspend fun ScheduleState.load(): Any? = throw UnsupportedOperationException("ScheduleState.load: the tree does not hold its body")

/** Kind 4: the refresh waits while its transition state is pending. */
val StateBox.isRefreshing: SnapshotMutableState<Any?> get() = pending as SnapshotMutableState<Any?>

/** The live-TV player's pending stream list, awaited. */
suspend fun PendingJob.awaitResult(): Any? = await()
