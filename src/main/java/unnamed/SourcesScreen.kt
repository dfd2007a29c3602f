package unnamed

/**
 * The sources screen of a title or episode: the title, the "Язык источников" chips, the online
 * sources in the chosen language (a check under way, a dead one, the height found; the voice last
 * played marked) and the torrents. A row's click hands it to the view model to play.
 */
object SourcesScreen {
    @JvmStatic
    fun show(model: SourcesViewModel, onLanguage: ActionHandler, composer: Composer) {
        val state = StateKit.collectAsState(model.stateScope, composer, 0).value as SourcesUiState
        NodeUpdater.emit(composer, ColumnPolicy(), null) {
            label(state.details?.title ?: "Источники", null, composer)
            if (state.searching) label("Ищем источники…", null, composer)
            state.error?.let { label(it, null, composer) }
            SourceLanguages.showLanguages(0, onLanguage, composer, ModifierCompanion.INSTANCE, model.request.audioLanguage, state.languages)
            composer.startReplaceGroup(ROWS_KEY)
            for (row in state.rows.filter { model.matchesLanguage(it.source) }) {
                composer.startReplaceGroup(row.key.hashCode())
                val status = when {
                    row.loading -> "Проверяем…"
                    row.probe == null -> null
                    row.probe.alive -> row.probe.height?.let { "${it}p" } ?: "работает"
                    else -> "не работает"
                }
                val voice = if (row.source.voice != null && row.source.voice == state.preferredVoice) "★ " else ""
                val text = listOfNotNull(SourceLanguages.languageLabel(row.source) ?: "Язык не указан", voice + row.source.title, status)
                    .joinToString(" · ")
                label(text, { model.selectSource(row) }, composer)
                composer.end(false)
            }
            for (torrent in state.torrents) {
                composer.startReplaceGroup(torrent.infoHash.hashCode())
                label("Торрент · ${torrent.title} · ↑${torrent.seeders} ↓${torrent.peers}", { model.selectEpisode(torrent) }, composer)
                composer.end(false)
            }
            composer.end(false)
        }
    }

    private fun label(text: String, onClick: (() -> Unit)?, composer: Composer) {
        val modifier = if (onClick == null) ModifierCompanion.INSTANCE
        else Builders.clickable(ModifierCompanion.INSTANCE, true, null, null, { onClick(); kotlin.Unit }, 0)
        TextComposables.text(text, modifier, 0L, null, 0L, null, 0L, null, null, 0L, 0, true, 0, 0, null, null, composer, 0, 0, 0)
    }

    private const val ROWS_KEY = 0x5ce1
}

/** Whether a source's audio is Russian (the chips' test for a subtitled source). */
object VoiceDetector {
    @JvmStatic
    fun isRussian(source: Source, strict: Boolean): Boolean = Languages.isRussian(source)
}

/** A language chip's click (kind 20): reports the chip's language. */
class LanguageSelectAction(
    private val language: String,
    private val selected: String?,
    private val handler: ActionHandler,
    private val kind: Byte,
) : ValueProvider {
    override fun get(): Any? {
        handler.invoke(language)
        return kotlin.Unit
    }
}

/** A language chip's label (kind 14): the language. */
class NavigationAction(private val language: String, private val kind: Byte) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        TextComposables.text(language, null, 0L, null, 0L, null, 0L, null, null, 0L, 0, true, 0, 0, null, null, composer as Composer, 0, 0, 0)
        return kotlin.Unit
    }
}

/** Composes the chips again with the same arguments. */
class ShowLanguagesRestart(
    private val selected: String?,
    private val languages: List<*>,
    private val handler: ActionHandler,
    private val modifier: UiModifier,
    private val changed: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, force: Any?): Any? {
        SourceLanguages.showLanguages(changed or 1, handler, composer as Composer, modifier, selected, languages)
        return kotlin.Unit
    }
}
