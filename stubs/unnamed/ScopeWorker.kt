// Stand-in for androidx.datastore.core.DataStoreImpl under the renamed name ScopeWorker, as the
// copied DataStore internals call it: load, finish, the version registry, the update events and
// the version source, and the coordinator's version (attempts().count()). Called members only:
// the served DataStore does this work itself.
package unnamed

import java.util.concurrent.atomic.AtomicInteger

interface ScopeWorker {
    suspend fun load(init: Boolean): RankedValue

    suspend fun finish()

    fun registry(): Registry

    val events: Events

    fun idProvider(): IdProvider

    fun attempts(): Attempts

    /** The copies' reads and writes with their continuation (DataStoreLoadTask): typed only. */
    val connection: StateHolder<Any?>
        get() = throw UnsupportedOperationException("the served DataStore reads its own storage")

    fun versionTracker(): VersionTracker = throw UnsupportedOperationException("the served DataStore tracks its own version")

    fun writeData(data: Any?, updateCache: Boolean, continuation: Any?): Any? =
        throw UnsupportedOperationException("the served DataStore writes its own data")

    fun readState(requireLock: Boolean, continuation: Any?): Any? =
        throw UnsupportedOperationException("the served DataStore reads its own state")

    interface Registry {
        val ids: Ids
    }

    interface Ids {
        val counter: AtomicInteger
    }

    interface Events {
        fun post(value: RankedValue)
    }

    interface IdProvider {
        suspend fun currentId(): Int
    }

    interface Attempts {
        suspend fun count(): Int
    }
}
