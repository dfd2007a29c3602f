package unnamed

class HideControlsJob(
    val checked: MutableValueState<Any?>,
    val autoHide: StateHolder<Any?>,
    val playerState: StateHolder<Any?>,
    val activeItem: StateHolder<Any?>,
    val kind: Byte
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        when (kind.toInt()) {
            0 -> {
                // The values are cast without checks, so a null or differently typed value throws.
                // The conditions are read once before the 4 s delay, and checked is set false
                // afterwards without reading them again.
                if (!(checked.value as Boolean) || !(autoHide.value as PlayerUiState).playing ||
                    playerState.value != null || activeItem.value as Boolean
                ) {
                    return
                }
                Delays.delay(4000L)
                checked.value = false
            }
            1 -> {
                // Same rule as kind 0.
                if (!(checked.value as Boolean) || !(autoHide.value as PlayerUiState).playing ||
                    playerState.value != null || activeItem.value as Boolean
                ) {
                    return
                }
                Delays.delay(4000L)
                checked.value = false
            }
            else -> {
                // Kind 2 requires Playing status without buffering, and here playerState holds a
                // Boolean.
                if (!(checked.value as Boolean) ||
                    (autoHide.value as PlaybackUiState).status != PlaybackStatus.Playing ||
                    (autoHide.value as PlaybackUiState).isBuffering ||
                    playerState.value as Boolean || activeItem.value as Boolean
                ) {
                    return
                }
                Delays.delay(4000L)
                checked.value = false
            }
        }
    }
}
