// Stand-in for library helpers under the renamed name OwnerUtils: ktor's
// ByteReadChannel.readAvailable (readInto), the range check of kotlin.collections.AbstractList
// (checkRange) and kotlinx.coroutines' hexAddress; resolve is the lookup of an ItemOwner that R8
// removed with AppCoroutine label 7's body, so it throws.
package unnamed

import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.readAvailable

object OwnerUtils {
    @JvmStatic
    suspend fun readInto(channel: ByteReadChannel, buffer: ByteArray, offset: Int, length: Int): Int =
        channel.readAvailable(buffer, offset, length)

    /** Throws unless 0 <= fromIndex <= toIndex <= size. */
    @JvmStatic
    fun checkRange(fromIndex: Int, toIndex: Int, size: Int) {
        if (fromIndex < 0 || toIndex > size) {
            throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
        }
        if (fromIndex > toIndex) throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
    }

    @JvmStatic
    fun hexAddress(value: Any): String = Integer.toHexString(System.identityHashCode(value))

    @JvmStatic
    fun resolve(owner: ItemOwner): ItemOwner =
        throw UnsupportedOperationException("removed by R8 with the body that calls it")

    /** The owner as hiltViewModel() hands it to its factory (ViewModels.currentOwner's). */
    @JvmStatic
    fun keyOf(owner: StoreOwner): ViewModelOwner = owner.owner

    /** The owner's default creation extras. */
    @JvmStatic
    fun extrasOf(owner: StoreOwner): ExtrasBundle = ViewModelDefaults.defaultExtras(owner.owner)
}
