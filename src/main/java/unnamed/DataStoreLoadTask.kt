/*
 * Runs one of three suspend blocks, picked by variant. Variant 0 reads a store's scope into an
 * ObjectHolder and its version into an IntHolder, and writes the holder's data back when reading
 * throws CorruptedDataException. Variant 1 reads cached state, runs a transform block in a given
 * context and writes back a changed result. Variant 2 locates a downloaded video, prepares its URI
 * when needed, publishes a playback request and emits a player event. In each branch step marks
 * where to continue and saved keeps the value needed after resuming, and invoke always runs a
 * fresh copy from create.
 */
package unnamed

import android.content.Context
import android.net.Uri

import java.io.Serializable

class DataStoreLoadTask : SuspendLambda, ActionHandler {
    /**
     * This is the resume point of the active branch; a value the branch does not handle ends in an
     * illegal-state error and a null result.
     */
    var step: Byte = 0
    /**
     * Holds the value carried across a suspension: the holder being filled in variant 0, the
     * cached or updated data in variant 1, or the located video in variant 2.
     */
    var saved: Any? = null
    /**
     * Fixed per instance. The first constructor always sets 1, and 0 and 2 come through the
     * second; owner, subject and extra change type with it, as the casts in create show.
     */
    val variant: Byte
    val owner: Any?
    val subject: Any?
    val extra: Any?

    constructor(
        store: ScopeWorker,
        context: CoroutineScopeHolder,
        block: SuspendFunction2<*, *, *>,
        completion: Continuation2<Any?>?
    ) : super(1, completion) {
        variant = 1
        subject = store
        owner = context
        extra = block
    }

    /**
     * Used for variants 0 and 2; the arguments must match the casts in create for that variant, or
     * create fails with ClassCastException.
     */
    constructor(
        owner: Any?,
        subject: Any?,
        extra: Serializable?,
        completion: Continuation2<Any?>?,
        variant: Byte
    ) : super(1, completion) {
        this.variant = variant
        this.owner = owner
        this.subject = subject
        this.extra = extra
    }

    override fun invoke(o: Any?): Any? {
        return (create(o as Continuation2<Any?>) as DataStoreLoadTask).invokeSuspend(Unit)
    }

    /**
     * Rebuilds the task with the same arguments and a new completion; any variant other than 0 or
     * 1 is rebuilt as variant 2.
     */
    override fun create(p1: Continuation2<Any?>): Continuation2<Any?> {
        return when (variant.toInt()) {
            0 -> DataStoreLoadTask(owner as ObjectHolder, subject as ScopeWorker, extra as IntHolder, p1, 0)
            1 -> DataStoreLoadTask(subject as ScopeWorker, owner as CoroutineScopeHolder, extra as SuspendFunction2<*, *, *>, p1)
            else -> DataStoreLoadTask(owner as PlaybackCoordinator, subject as DownloadEntry, extra as Int?, p1, 2)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (variant.toInt()) {
            0 -> {
                val counter = extra as IntHolder
                val holder = owner as ObjectHolder
                val store = subject as ScopeWorker
                val state = this.step.toInt()
                // Step 3 is reached only after the write in the catch suspended; its result
                // becomes the counter's value.
                if (state == 3) {
                    val target = saved as IntHolder
                    ResultKt.throwOnFailure(result)
                    target.element = (result as Number).toInt()
                    return Unit
                }
                if (state != 0 && state != 1 && state != 2) {
                    Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                if (state == 0) {
                    ResultKt.throwOnFailure(result)
                }
                // The results resumed at steps 1 and 2 are checked inside this try, so a
                // CorruptedDataException delivered on resumption also leads to the write below; a
                // failure at step 0 is thrown at once.
                try {
                    val target: IntHolder
                    val version: Any?
                    if (state == 2) {
                        target = saved as IntHolder
                        ResultKt.throwOnFailure(result)
                        version = result
                    } else {
                        val readTarget: ObjectHolder
                        val data: Any?
                        if (state == 1) {
                            readTarget = saved as ObjectHolder
                            ResultKt.throwOnFailure(result)
                            data = result
                        } else {
                            // The holder is saved before reading so that a resumption at step 1
                            // can fill it from the result.
                            saved = holder
                            step = 1
                            data = (store.connection.value as StorageConnection).readScope(ReadAction(3, null), this)
                            if (data === suspended) {
                                return suspended
                            }
                            readTarget = holder
                        }
                        readTarget.element = data
                        val tracker = store.versionTracker()
                        // From here saved is the counter, which step 2 fills with the version
                        // number.
                        saved = counter
                        step = 2
                        version = tracker.currentVersion()
                        if (version === suspended) {
                            return suspended
                        }
                        target = counter
                    }
                    target.element = (version as Number).toInt()
                    return Unit
                } catch (e: CorruptedDataException) {
                    // Reading failed: write the holder's value and record the returned version
                    val data = holder.element
                    saved = counter
                    step = 3
                    // The holder keeps whatever element it had before the failed read, and that is
                    // written; a returned 7, for example, becomes counter.element.
                    val written = store.writeData(data, true, this)
                    if (written !== suspended) {
                        counter.element = (written as Number).toInt()
                        return Unit
                    }
                }
                // Reached only when writeData suspended, so that step 3 finishes the work.
                return suspended
            }
            1 -> {
                val store = subject as ScopeWorker
                val state = this.step.toInt()
                // Step 3 follows a suspended write and returns the updated value saved before it,
                // not the write's own result.
                if (state == 3) {
                    val written = saved
                    ResultKt.throwOnFailure(result)
                    return written
                }
                if (state != 0 && state != 1 && state != 2) {
                    Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                val cached: CachedData
                val updated: Any?
                if (state == 2) {
                    cached = saved as CachedData
                    ResultKt.throwOnFailure(result)
                    updated = result
                } else {
                    val read: Any?
                    if (state == 1) {
                        ResultKt.throwOnFailure(result)
                        read = result
                    } else {
                        ResultKt.throwOnFailure(result)
                        step = 1
                        // The object this returns, directly or on resumption, must be a
                        // CachedData.
                        read = store.readState(true, this)
                        if (read === suspended) {
                            return suspended
                        }
                    }
                    cached = read as CachedData
                    val context = owner as CoroutineScopeHolder
                    val block = extra as SuspendFunction2<*, *, *>
                    // The block and the cached data are wrapped with tag 16 and run through
                    // withContext in the given context, and its result becomes the new value.
                    val transform = SuspendBlock(block, cached, null, 16.toByte())
                    // cached is saved so that the hash check below can still run after resuming at
                    // step 2.
                    saved = cached
                    step = 2
                    updated = CoroutineBuilders.withContext(context, transform, this)
                    if (updated === suspended) {
                        return suspended
                    }
                }
                val current = cached.value
                // The cached value must still match the hash taken when it was read
                if ((current?.hashCode() ?: 0) == cached.valueHash) {
                    // A write happens only on change: if the transform returns a value equal to
                    // cached.value, that value is returned with no write.
                    if (!ObjectsUtil.areEqual(cached.value, updated)) {
                        saved = updated
                        step = 3
                        if (store.writeData(updated, true, this) === suspended) {
                            return suspended
                        }
                    }
                    return updated
                }
                // On a hash mismatch the task ends with this error and returns null without
                // writing anything.
                Errors.illegalState("Data in DataStore was mutated but DataStore is only compatible with Immutable types.")
                return null
            }
            else -> {
                val entry = subject as DownloadEntry
                val coordinator = owner as PlaybackCoordinator
                val state = this.step.toInt()
                val local: LocalVideo
                if (state != 0) {
                    if (state != 1) {
                        if (state == 2) {
                            ResultKt.throwOnFailure(result)
                            return Unit
                        }
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    local = saved as LocalVideo
                    ResultKt.throwOnFailure(result)
                } else {
                    ResultKt.throwOnFailure(result)
                    // The episode number in extra may be null; with no local copy the task fails
                    // with the illegal-state message below and returns null.
                    val found = coordinator.downloads.findLocal(entry.key, extra as Int?)
                    if (found == null) {
                        Errors.illegalState("\u0412\u0438\u0434\u0435\u043e \u0435\u0449\u0451 \u043d\u0435\u0434\u043e\u0441\u0442\u0443\u043f\u043d\u043e. \u041f\u0440\u043e\u0434\u043e\u043b\u0436\u0438\u0442\u0435 \u0437\u0430\u0433\u0440\u0443\u0437\u043a\u0443 \u0438\u043b\u0438 \u043f\u0440\u043e\u0432\u0435\u0440\u044c\u0442\u0435 \u0434\u043e\u0441\u0442\u0443\u043f \u043a \u0432\u044b\u0431\u0440\u0430\u043d\u043d\u043e\u0439 \u043f\u0430\u043f\u043a\u0435")
                        return null
                    }
                    local = found
                    // Only videos flagged for preparation suspend at step 1; the others go
                    // straight to building the request.
                    if (local.needsPreparation) {
                        val context: Context = coordinator.context
                        val localEntry = local.entry
                        val overrides = localEntry.uriOverrides
                        val file = local.file
                        var uriString = overrides[file.name] as String?
                        if (uriString == null) {
                            // A URI override keyed by the file's name takes precedence; otherwise
                            // the file resolved by the entry is turned into a file URI string.
                            uriString = localEntry.resolveFile(file).toURI().toString()
                        }
                        val uri = Uri.parse(uriString)
                        // local is saved so that step 1 can take it up again once preparation
                        // resumes.
                        saved = local
                        step = 1
                        if (UriActions.prepare(context, uri, this) === suspended) {
                            return suspended
                        }
                    }
                }
                val playerState = coordinator.playerState
                // The title as the player's request carries it (its details).
                val item = TitleDetails(entry.mediaId, entry.title)
                val season = entry.season
                val episode = extra as Int?
                val playlist = listOf(LocalPlayable(local, false))
                // The request carries the title, season and episode with a one-item playlist
                // holding the located video.
                val request = PlaybackRequest(item, season, episode, playlist, 0, false, null)
                // Set unconditionally; an equal request does not notify collectors.
                playerState.params.value = request
                val events = coordinator.events
                val mediaId = entry.mediaId
                val keySeason = entry.season
                val keyEpisode = extra as Int?
                val event = PlayerEvent(mediaId, keySeason, keyEpisode, false)
                // saved is cleared because nothing is needed after the emit; step 2 only checks
                // the result and returns Unit.
                saved = null
                step = 2
                if (events.emitEvent(this, event) !== suspended) {
                    return Unit
                }
                return suspended
            }
        }
    }
}
