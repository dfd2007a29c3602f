// Stand-in for DataStore's InitDataStore under the renamed name RetryPolicy: the initializer
// tasks still to run.
package unnamed

class RetryPolicy(var pendingTasks: List<suspend (SetupScope) -> Unit>?)
