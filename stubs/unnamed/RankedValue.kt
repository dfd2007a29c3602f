// Stand-in for androidx.datastore.core.Data under the renamed name RankedValue: a value with its
// hash and version.
package unnamed

class RankedValue(@JvmField val hash: Int, @JvmField val version: Int, @JvmField val value: Any?) : Ranked {
    // AppCoroutine label 4 reads the version as rank.
    @JvmField val rank: Int = version
}
