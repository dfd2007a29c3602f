package unnamed

// Emits the items in chunks of three; the last chunk may be shorter.
internal suspend fun chunking(source: Iterator<Any?>, collector: ChunkCollector) {
    var buffer = ArrayList<Any?>(3)
    val cursor = source
    var skip = 0
    while (cursor.hasNext()) {
        val item = cursor.next()
        if (skip > 0) {
            skip--
            continue
        }
        buffer.add(item)
        if (buffer.size == 3) {
            collector.emit(buffer)
            // A new list replaces the emitted one, so lists already handed to the collector are
            // never changed afterwards.
            buffer = ArrayList(3)
        }
    }
    if (buffer.isNotEmpty()) {
        collector.emit(buffer)
    }
}
