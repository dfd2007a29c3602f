// Stand-in for androidx.datastore.core.ReadException under the renamed name LoadFailure: a failed
// read kept as the store's state, with the version it was read at.
package unnamed

class LoadFailure(@JvmField val error: Throwable, @JvmField val version: Int) : Ranked
