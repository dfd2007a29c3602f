/*
 * Holds shared defaults (config, scale, density) and two helpers. createSession wraps its
 * arguments in a DownloadSession, and runStep runs an OffsetStep exclusively before packing what
 * it consumed.
 */
package unnamed

abstract class DownloadSupport {
    companion object {
        val config = SessionConfig()

        val scale = ProgressScale(1)

        val density = SizeUnit(1)

        fun createSession(
            httpClient: SessionState,
            title: Orientation,
            ranked: Boolean,
            keepScreenOn: Boolean,
            listener: SessionListener,
        ): SessionHandle = DownloadSession(httpClient, title, ranked, keepScreenOn, listener)

        // Шаг выполняется эксклюзивно; накопленное значение переводится в упакованный вид.
        suspend fun runStep(runner: ExclusiveRunner, offset: Long): PackedValue {
            // OffsetStep fills this holder during the exclusive run, and its value is read only
            // after runExclusive returns.
            val consumed = AmountHolder()
            runner.runExclusive(RunPriority.Default, OffsetStep(runner, offset, consumed, null))
            return PackedValue(runner.toPacked(consumed.value))
        }
    }
}
