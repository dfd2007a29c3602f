// Stand-in for androidx.compose.ui.unit.Velocity, boxed (x in the high and y in the low 32 bits), with
// the packed forms the scroll logic calls on its companion.
package unnamed

class Velocity(@JvmField val packedValue: Long) {
    operator fun minus(other: Velocity): Velocity = Velocity(pack(x(packedValue) - x(other.packedValue), y(packedValue) - y(other.packedValue)))

    companion object {
        @JvmField
        val Zero = Velocity(0L)

        /** copy$default: mask bit 0 keeps x, bit 1 keeps y. */
        @JvmStatic
        fun copy(packed: Long, x: Float, y: Float, mask: Int): Long =
            pack(if (mask and 1 != 0) x(packed) else x, if (mask and 2 != 0) y(packed) else y)

        private fun x(packed: Long) = Float.fromBits((packed shr 32).toInt())

        private fun y(packed: Long) = Float.fromBits(packed.toInt())

        private fun pack(x: Float, y: Float) = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
    }
}
