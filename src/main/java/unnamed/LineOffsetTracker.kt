/*
 * Returns horizontal positions for text offsets and caches the last one under a packed key, or
 * adds scroll deltas into that same stored value. Which methods work depends on the constructor:
 * getOffset needs a TextLayoutHolder and accumulate needs a ScrollDispatcher, or the cast throws.
 */
package unnamed

class LineOffsetTracker {

    val source: Any

    constructor(source: TextLayoutHolder) {
        this.source = source
        this.lastKey = -1
    }

    constructor(lastKey: Int, source: ScrollDispatcher) {
        this.lastKey = lastKey
        this.source = source
    }

    var lastKey: Int

    var accumulated = 0f

    fun getOffset(offset: Int, upstream: Boolean, cache: Boolean, primary: Boolean): Float {
        val textLayout = source as TextLayoutHolder

        var key = 0

        if (upstream)

        {
            // Only upstream lookups check for a line start or end, which sets the boundary flag to
            // 1.
            val line: Int = LayoutCompat.lineForOffset(textLayout.layout, offset, upstream)

            val lineStart: Int = textLayout.layout.getLineStart(line)
            val lineEnd: Int = textLayout.lineEnd(line)

            key = if (offset == lineStart || offset == lineEnd) 1 else key
        }

        // The cache key packs the offset together with the kind of position requested.
        key = (offset * 4) + (if (primary) {
            // Example: offset 5, primary, not at a boundary gives 5*4+1 = 21; at a boundary it
            // gives 20.
            if (key == 0) 1 else 0
        } else if (key != 0) 2 else 3)

        // The starting lastKey of -1 never matches, because the key is never negative when the
        // offset is not.
        if (lastKey == key) {
            return accumulated
        }

        val position: Float = if (primary) textLayout.primaryHorizontal(offset, upstream) else textLayout.secondaryHorizontal(offset, upstream)

        // Without cache set, the position is returned but nothing is stored.
        if (cache) {
            lastKey = key
            accumulated = position
        }

        return position
    }

    suspend fun accumulate(delta: Float) {
        val dispatcher: ScrollDispatcher = source as ScrollDispatcher
        // The dispatched amount is added to the value getOffset returns on a cache hit.
        accumulated += (dispatcher.dispatch(delta) as Number).toFloat()
    }
}
