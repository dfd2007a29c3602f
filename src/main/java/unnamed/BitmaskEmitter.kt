package unnamed

/**
 * Emitter bitowy z emisją pojedynczych [Long]: najpierw wartości z tablicy,
 * potem ustawione bity dolnego słowa, na końcu bity górnego słowa.
 */
class BitmaskEmitter(private val source: BitmaskSource) {
    suspend fun emitBits(collector: w54) {
        val hi = source.upperBits
        val base = source.lowerBound
        val low = source.lowerBits
        // Values below the bound are emitted first, so callers see them ahead of every bit-derived
        // value.
        source.belowBound?.forEach { collector.c(it) }
        if (low != 0L) {
            for (b in 0 until 64) {
                if (low and (1L shl b) != 0L) collector.c(base + b)
            }
        }
        if (hi == 0L) return
        for (b in 0 until 64) {
            // Upper-word bit b maps to base + 64 + b; with base 100, bit 3 emits 167.
            if (hi and (1L shl b) != 0L) collector.c(base + 64 + b)
        }
    }
}
