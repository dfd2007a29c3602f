// Stand-in for compose-foundation's TransformGestureDetector calculateCentroidSize (renamed
// ScaleUtils.span): the mean distance of the pressed pointers from their centroid, now or before.
package unnamed

import kotlin.math.sqrt

object ScaleUtils {
    @JvmStatic
    fun span(event: PointerState, useCurrent: Boolean): Float {
        val points = event.changes
            .filter { if (useCurrent) it.pressed else it.previousPressed }
            .map { if (useCurrent) it.position else it.previousPosition }
        if (points.isEmpty()) return 0f
        val xs = points.map { Float.fromBits((it shr 32).toInt()) }
        val ys = points.map { Float.fromBits(it.toInt()) }
        val cx = xs.average().toFloat()
        val cy = ys.average().toFloat()
        var total = 0f
        for (i in xs.indices) {
            val dx = xs[i] - cx
            val dy = ys[i] - cy
            total += sqrt(dx * dx + dy * dy)
        }
        return total / xs.size
    }
}
