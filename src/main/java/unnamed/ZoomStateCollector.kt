/*
 * Detects a pinch gesture by multiplying total by cur/orig for each event where at least two
 * pointers are pressed. It loops until no pointer stays pressed. The callback then receives true
 * above 1.15 or false below 0.87; values in between call nothing. For example, ratios of 1.1 and
 * 1.1 give 1.21, which yields true.
 */
package unnamed

class ZoomStateCollector(private val holder: StateHolder<(Boolean) -> Any?>) {
    suspend fun collect(scope: StateScope) {
        var total = 1f
        var states = scope.nextState(LoadStage.Initial)
        while (true) {
            val list = states.changes
            val fingers = if (list == null || !list.isEmpty()) {
                list.count { it.pressed }
            } else 0
            if (fingers >= 2) {
                val cur = ScaleUtils.span(states, true)
                val orig = ScaleUtils.span(states, false)
                // A zero span is skipped so the product never divides by zero or collapses to
                // zero.
                if (cur != 0f && orig != 0f) total *= cur / orig
                list.forEach { it.consume() }
            }
            if (!list.any { it.pressed }) break
            states = scope.nextState(LoadStage.Initial)
        }
        val callback = holder.value
        when {
            total > 1.15f -> callback.invoke(true)
            total < 0.87f -> callback.invoke(false)
        }
    }
}
