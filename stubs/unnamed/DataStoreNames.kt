// Stand-ins for the androidx.datastore.core internals that DataStoreLoadTask's kinds 0 and 1 (copies
// of DataStoreImpl's read-or-handle-corruption and transform-and-write lambdas) read: the Ref holders
// and CorruptionException are Kotlin's and DataStore's own; the storage connection, version tracker,
// cached data and the transform's block are typed only (the served DataStore runs these itself, and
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

/**
 * Kind 16: the transform block run on the cached value. Kind 19 (TaggedFunction kind 12's effect in
 * a view model's scope, launched as a block) has no body in the tree and throws.
 */
class SuspendBlock(val block: Any, val data: CachedData?, val completion: Any?, val kind: Byte) : kotlin.jvm.functions.Function2<Any?, Any?, Any?> {
    constructor(viewModel: androidx.lifecycle.ViewModel, completion: Any?, kind: Byte) : this(viewModel, null, completion, kind)

    override fun invoke(p1: Any?, p2: Any?): Any? = throw UnsupportedOperationException("SuspendBlock kind $kind: the tree does not hold its body")
}
