/*
 * Loads an initial value from the worker and runs each pending task from the policy against one
 * shared scope. It then clears those tasks and marks the scope done under a fresh lock. The final
 * value is returned ranked by its hash code and the current id.
 */
package unnamed

class ResultAggregator(
    private val worker: ScopeWorker,
    private val policy: RetryPolicy,
) {
    suspend fun run(): RankedValue {
        val lock: OperationLock = OperationLockImpl()
        val done = BooleanBox()
        val current = ValueBox()
        current.value = worker.load(true).value
        val scope = SetupScope(lock, done, current, worker)
        val tasks = policy.pendingTasks
        if (tasks != null) {
            for (task in tasks) {
                task(scope)
            }
        }
        policy.pendingTasks = null
        lock.lock()
        try {
            done.value = true
        } finally {
            lock.unlock(null)
        }
        val result = current.value
        // A null result gets version 0.
        val version = result?.hashCode() ?: 0
        val id = worker.idProvider().currentId()
        return RankedValue(version, id, result)
    }
}
