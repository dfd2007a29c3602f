// Stand-in for compose-animation's default spring spec holder (renamed AnimationSpecs); the stand-in
// has no animation specs, so the default is none.
package unnamed

object AnimationSpecs {
    @JvmField
    val defaultSpec: Any? = null
}
