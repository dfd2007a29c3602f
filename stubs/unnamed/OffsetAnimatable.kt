// Stand-in for compose-animation's Animatable of a packed offset (renamed OffsetAnimatable).
package unnamed

interface OffsetAnimatable {
    suspend fun animateTo(target: PackedValue, spec: Any?)
}
