/*
 * Runs one of four suspending actions chosen by kind. Kinds 0 to 2 animate the owner's animator or
 * offset toward intervalMillis. Any other kind loops forever, waiting intervalMillis and then
 * storing the current time in seconds. The secondary constructor selects kind 3 with the store as
 * owner.
 */
package unnamed

class PeriodicTickTask(
    private val owner: Any,
    private val intervalMillis: Long,
    private val kind: Byte,
) {
    constructor(intervalMillis: Long, store: SettingsStore) : this(store, intervalMillis, 3)

    suspend fun run() {
        when (kind.toInt()) {
            0 -> {
                (owner as AnimationHost).animator.animateTo(intervalMillis)
            }
            1 -> {
                (owner as AnimationController).animator.animateTo(intervalMillis)
            }
            2 -> {
                (owner as OffsetAnimatable).animateTo(PackedValue(intervalMillis), AnimationSpecs.defaultSpec)
            }
            else -> {
                Delays.delay(intervalMillis)
                // The loop ends only through cancellation or an exception, such as the cast
                // failing when the owner is not a SettingsStore.
                while (true) {
                    val mgr = owner as SettingsStore
                    TimeFormats.formatter
                    mgr.updateTime(System.currentTimeMillis() / 1000L)
                    Delays.delay(intervalMillis)
                }
            }
        }
    }
}
