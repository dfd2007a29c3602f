// Stand-ins for the androidx.datastore.core internals that DataStoreLoadTask's kinds 0 and 1 (copies
// of DataStoreImpl's read-or-handle-corruption and transform-and-write lambdas) read: the Ref holders
// and CorruptionException are Kotlin's and DataStore's own; the storage connection, version tracker,
// cached data are typed only (the transform's block is SuspendBlock's kind 16) (the served DataStore runs these itself, and
// nothing creates the copies).
package unnamed

typealias ObjectHolder = kotlin.jvm.internal.Ref.ObjectRef<Any?>
typealias IntHolder = kotlin.jvm.internal.Ref.IntRef
typealias CorruptedDataException = androidx.datastore.core.CorruptionException

interface StorageConnection {
    fun readScope(action: ReadAction, continuation: Any?): Any?
}

interface VersionTracker {
    fun currentVersion(): Any?
}

class ReadAction(val kind: Int, val completion: Any?)

class CachedData(val value: Any?, val valueHash: Int)
