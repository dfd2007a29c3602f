// Stand-in for compose-animation's TwoWayConverter (renamed AnimationConverters) and its Float one.
package unnamed

class AnimationConverters<T> private constructor() {
    companion object {
        @JvmField
        val FLOAT = AnimationConverters<Float>()
    }
}
