package unnamed

// The live-TV screen (the tree holds no body for it): the favourite channels apart and first,
// then all channels, each with the programme on now; a click on a channel plays it, the star
// marks it favourite or not.

private fun tvText(value: String, modifier: UiModifier?, composer: Composer) =
    TextComposables.text(value, modifier, 0L, null, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 0)

private fun tvClick(onClick: () -> Unit): UiModifier =
    Builders.clickable(ModifierCompanion.INSTANCE, true, null, null, Callback { onClick(); kotlin.Unit }, 0)

private fun tvLayout(name: String, composer: Composer, content: () -> Unit) =
    NodeUpdater.emit(composer, LayoutPolicy(name), ModifierCompanion.INSTANCE) { content() }

object LiveTvScreen {
    @JvmStatic
    fun content(
        channels: List<StreamItem>,
        favorites: Set<String>,
        onPlay: (StreamItem) -> Unit,
        onFavorite: (String) -> Unit,
        composer: Composer,
    ) = tvLayout("Column", composer) {
        val (liked, others) = channels.partition { it.id in favorites }
        if (liked.isNotEmpty()) {
            tvText("Избранное", null, composer)
            liked.forEachIndexed { i, channel -> row(channel, true, i, onPlay, onFavorite, composer) }
        }
        tvText("Все каналы", null, composer)
        others.forEachIndexed { i, channel -> row(channel, false, liked.size + i, onPlay, onFavorite, composer) }
    }

    private fun row(channel: StreamItem, liked: Boolean, key: Int, onPlay: (StreamItem) -> Unit, onFavorite: (String) -> Unit, composer: Composer) {
        composer.startReplaceGroup(key)
        tvLayout("Row", composer) {
            val now = channel.nowTitle?.title ?: "нет программы"
            tvText(channel.name + " — сейчас: " + now, tvClick { onPlay(channel) }, composer)
            channel.nextTitle?.let { tvText("далее: " + it.title, null, composer) }
            tvText(if (liked) "★ " + channel.name else "☆ " + channel.name, tvClick { onFavorite(channel.id) }, composer)
        }
        composer.endGroup(false)
    }
}
