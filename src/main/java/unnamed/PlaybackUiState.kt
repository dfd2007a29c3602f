package unnamed

/** A player's state as HideControlsJob kind 2 reads it: hiding waits for Playing without buffering. */
class PlaybackUiState(val status: PlaybackStatus, val isBuffering: Boolean)

enum class PlaybackStatus { Playing }
