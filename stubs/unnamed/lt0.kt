// Stand-in for a merged plugin-configuration lambda under the renamed name lt0. Kind 26 is the
// empty block that install(HttpTimeout) gets when the caller configures nothing.
package unnamed

class lt0(private val kind: Byte) : (Any?) -> Unit {
    override fun invoke(config: Any?) {}
}
