// Stand-in for coil3's ErrorResult under the obfuscated name o51: the real result, with the error
// image it may carry.
package unnamed

data class o51(@JvmField val result: coil3.request.ErrorResult) {
    val element get() = result.image
}
