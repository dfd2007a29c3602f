// Stand-in for the block that Room's DBUtil.internalPerform hands to RoomDatabase.useConnection
// (renamed DownloadAttempt): in a transaction when asked (deferred for reads, immediate for
// writes), the block gets the raw connection as ex3, and after a write the invalidation tracker
// is refreshed so observed queries run again.
package unnamed

import androidx.room.PooledConnection
import androidx.room.Transactor

class DownloadAttempt(
    completion: Any?,
    val block: ActionHandler,
    val db: ThreadLocalHolder,
    val inTransaction: Boolean,
    val isReadOnly: Boolean,
) : suspend (Transactor) -> Reading? {
    override suspend fun invoke(transactor: Transactor): Reading? {
        if (!inTransaction) return run(transactor)
        val type = if (isReadOnly) Transactor.SQLiteTransactionType.DEFERRED else Transactor.SQLiteTransactionType.IMMEDIATE
        val result = transactor.withTransaction(type) { run(this) }
        if (!isReadOnly && !transactor.inTransaction()) db.invalidationTracker.refreshAsync()
        return result
    }

    private fun run(connection: PooledConnection): Reading? =
        block.invoke(ex3.of(connection))
}
