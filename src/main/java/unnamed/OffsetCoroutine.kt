package unnamed

suspend fun ScrollableHolder.applyOffset(offsetX: Float, offsetY: Float) {
    // both coordinates packed into one long, x in the high 32 bits
    val offset = (offsetX.toRawBits().toLong() shl 32) or (offsetY.toRawBits().toLong() and 0xffffffffL)
    updateCurrentOffset(offsetTarget, offset)
}
