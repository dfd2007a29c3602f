// Stand-in for DataStore's InitializerApi under the renamed name SetupScope: what the initializer
// tasks see (the lock, whether initialisation is done, the current value, the store).
package unnamed

class SetupScope(val lock: OperationLock, val done: BooleanBox, val current: ValueBox, val worker: ScopeWorker)
