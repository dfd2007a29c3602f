// Stand-in for a compose value class over a packed Long (renamed PackedValue: IntOffset, Velocity and
// the like, boxed).
package unnamed

class PackedValue(@JvmField val value: Long)
