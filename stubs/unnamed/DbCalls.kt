// Stand-in for androidx.room.util.DBUtil.performSuspending under the renamed name DbCalls
// (argument order block, db, isReadOnly, inTransaction): moves to Room's query executor, then runs
// the block through retryStarter (RetryStarter.kt).
package unnamed

import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.withContext

object DbCalls {
    @JvmStatic
    suspend fun perform(block: ActionHandler, db: ThreadLocalHolder, isReadOnly: Boolean, inTransaction: Boolean): Reading? =
        withContext(db.queryExecutor.asCoroutineDispatcher()) { retryStarter(block, db, isReadOnly, inTransaction) }
}
