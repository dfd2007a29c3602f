package unnamed

/** One variant of an HLS master playlist, as HlsVariantParser reads it. */
data class HlsVariant(val quality: Int, val height: Int, val bandwidth: Long, val url: String)
