package unnamed

import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter

// The live-TV screens (the tree holds no body for them). The channel list: the favourite channels
// apart and first, then all channels, each with the programme on now and next at their times in the
// TV zone; a click on a channel plays it, the star marks it favourite or not. The channel player:
// its picture, the channel, its programme, how the player stands, «Другой канал» and «Назад к каналам».

private fun tvText(value: String, modifier: UiModifier?, composer: Composer) =
    TextComposables.text(value, modifier, 0L, null, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 0)

private fun tvClick(onClick: () -> Unit): UiModifier =
    Builders.clickable(ModifierCompanion.INSTANCE, true, null, null, Callback { onClick(); kotlin.Unit }, 0)

private fun tvLayout(name: String, composer: Composer, content: () -> Unit) =
    NodeUpdater.emit(composer, LayoutPolicy(name), ModifierCompanion.INSTANCE) { content() }


object LiveTvScreen {
    private val TIME = DateTimeFormatter.ofPattern("HH:mm")

    /** A programme as "HH:mm title", its start in the TV zone. */
    @JvmStatic
    fun programme(slot: TvProgramme, zone: ZoneId): String = TIME.format(Instant.ofEpochSecond(slot.start).atZone(zone)) + " " + slot.title

    @JvmStatic
    fun content(
        channels: List<StreamItem>,
        favorites: Set<String>,
        zone: ZoneId,
        onPlay: (StreamItem) -> Unit,
        onFavorite: (String) -> Unit,
        composer: Composer,
    ) = tvLayout("Column", composer) {
        val (liked, others) = channels.partition { it.id in favorites }
        if (liked.isNotEmpty()) {
            tvText("Избранное", null, composer)
            liked.forEachIndexed { i, channel -> row(channel, true, i, zone, onPlay, onFavorite, composer) }
        }
        tvText("Все каналы", null, composer)
        others.forEachIndexed { i, channel -> row(channel, false, liked.size + i, zone, onPlay, onFavorite, composer) }
    }

    private fun row(channel: StreamItem, liked: Boolean, key: Int, zone: ZoneId, onPlay: (StreamItem) -> Unit, onFavorite: (String) -> Unit, composer: Composer) {
        composer.startReplaceGroup(key)
        tvLayout("Row", composer) {
            val now = channel.nowTitle?.let { programme(it, zone) } ?: "нет программы"
            tvText(channel.name + " — сейчас: " + now, tvClick { onPlay(channel) }, composer)
            channel.nextTitle?.let { tvText("далее: " + programme(it, zone), null, composer) }
            tvText(if (liked) "★ " + channel.name else "☆ " + channel.name, tvClick { onFavorite(channel.id) }, composer)
        }
        composer.endGroup(false)
    }

    /**
     * The channel player: «Назад к каналам», the picture of the model's player (the title player's
     * PlayerPicture, fitted, without subtitles), the channel with its programme (when known), the
     * source being tried and the status; a channel that no stream plays shows its failure.
     */
    @JvmStatic
    fun player(state: ChannelPlayerState, player: androidx.media3.exoplayer.ExoPlayer, shown: StreamItem?, zone: ZoneId, onBack: () -> Unit, onNext: () -> Unit, composer: Composer) =
        tvLayout("Column", composer) {
            labelButton(composer, ActionLambda(21.toByte()), onBack)
            PlayerPicture.show(PlayerUiState("", 0), player, AndroidUtils.stateOf(ImageSettings(ResizeMode.FIT, 1f)),
                AndroidUtils.stateOf(SubtitleSize.MEDIUM), AndroidUtils.stateOf(false), composer)
            val channel = state.stream
            tvText(channel?.name ?: "Канал", null, composer)
            val titles = shown?.takeIf { it.id == channel?.id }
            composer.startReplaceGroup(if (titles == null) -1 else -2)
            titles?.nowTitle?.let { tvText("сейчас: " + programme(it, zone), null, composer) }
            titles?.nextTitle?.let { tvText("далее: " + programme(it, zone), null, composer) }
            composer.endGroup(false)
            val source = if (state.sourceCount > 0) " · источник ${state.sourceIndex} из ${state.sourceCount}" + (state.sourceLabel?.let { " ($it)" } ?: "") else ""
            tvText(
                when (state.status) {
                    ConnectionStatus.Connecting -> "Подключение…$source"
                    ConnectionStatus.Playing -> "В эфире$source"
                    ConnectionStatus.Unavailable -> "Канал недоступен: ни один поток не открылся" +
                        (state.errors.lastOrNull()?.let { " ($it)" } ?: "")
                },
                null, composer,
            )
            labelButton(composer, ActionLambda(22.toByte()), onNext)
        }
}
