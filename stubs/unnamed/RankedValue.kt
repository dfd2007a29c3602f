// Stand-in for androidx.datastore.core.Data under the renamed name RankedValue: a value with its
// hash and version.
package unnamed

class RankedValue(@JvmField val hash: Int, @JvmField val version: Int, @JvmField val value: Any?)
