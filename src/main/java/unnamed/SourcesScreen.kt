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
        // A source handed to the player opens PlayerActivity for its title and episode.
        val context = composer.consume(AndroidLocals.localContext) as android.content.Context
        val openPlayer: suspend kotlinx.coroutines.CoroutineScope.() -> kotlin.Unit = {
            model.eventFlow.collect { context.startActivity(PlayerIntent.of(context, it)) }
        }
        @Suppress("UNCHECKED_CAST")
        Effects.launchedEffect(openPlayer as (Any?, Any?) -> Any?, composer, model)
        // Back from the player, the screen loads again (DispatchLambda kind 12, its pause SourcesLambda).
        LifecycleEffects.resumeEffect(model, context as LifecycleOwner, DispatchLambda(model, 12), composer)
        NodeUpdater.emit(composer, ColumnPolicy(), null) {
            label(state.details?.title ?: "Источники", null, composer)
            if (state.searching) label("Ищем источники…", null, composer)
            state.error?.let { label(it, null, composer) }
            state.notice?.let { label(it, null, composer) }
            // A finished search that found nothing to play in this language
            if (!state.searching && state.error == null && state.details != null && state.torrents.isEmpty() &&
                state.rows.none { model.matchesLanguage(it.source) }) label("Источники не найдены", null, composer)
            SourceLanguages.showLanguages(0, onLanguage, composer, ModifierCompanion.INSTANCE, model.request.audioLanguage, state.languages)
            composer.startReplaceGroup(ROWS_KEY)
            // The rows are the first commit's list items (ComposableItemLambda kinds 0 and 1); the
            // one handed to the player shows as active.
            val rows = state.rows.filter { model.matchesLanguage(it.source) }
            val playing = playing(model.playerLauncher.params.value)
            val sourceRows = ComposableItemLambda(rows, playing, model, NO_CALLBACK, 0)
            rows.forEachIndexed { index, row ->
                composer.startReplaceGroup(row.key.hashCode())
                sourceRows.invoke(null, index, composer, 0)
                composer.end(false)
            }
            val torrentRows = ComposableItemLambda(state.torrents, playing, model, NO_CALLBACK, 1)
            if (state.torrents.isNotEmpty()) DownloadsScreen.torrentsHeader(composer)
            state.torrents.forEachIndexed { index, torrent ->
                composer.startReplaceGroup(torrent.infoHash.hashCode())
                torrentRows.invoke(null, index, composer, 0)
                DownloadsScreen.downloadButton(model, torrent, composer)
                composer.end(false)
            }
            composer.end(false)
        }
    }

    /** The player's side of the rows: what it was handed, with online sources and torrents in its candidate forms. */
    private fun playing(request: PlaybackRequest?): PlayerUiState {
        val candidates = request?.items.orEmpty().map {
            when (val source = (it as? GenericItem)?.source) {
                is Source -> OnlineState(ReportRequest.of(source), null)
                is TorrentSource -> TorrentCandidate(source)
                else -> it
            }
        }
        return PlayerUiState("", 0).copy(candidates = candidates, currentIndex = request?.index ?: -1)
    }

    /** A row: its language and text, marked while it is the player's. */
    @JvmStatic
    fun sourceRow(language: String, text: String, active: Boolean, onClick: ValueProvider, composer: Composer) {
        label((if (active) "▶ " else "") + "$language · $text", { onClick.get() }, composer)
    }

    /** A quality for a row: a height as "1080p" (none for 0), a check's text as it is. */
    @JvmStatic
    fun qualityLabel(value: Any?): String? = when (value) {
        is Int -> if (value > 0) "${value}p" else null
        else -> value?.toString()
    }

    private fun label(text: String, onClick: (() -> Unit)?, composer: Composer) {
        val modifier = if (onClick == null) ModifierCompanion.INSTANCE
        else Builders.clickable(ModifierCompanion.INSTANCE, true, null, null, { onClick(); kotlin.Unit }, 0)
        TextComposables.text(text, modifier, 0L, null, 0L, null, 0L, null, null, 0L, 0, true, 0, 0, null, null, composer, 0, 0, 0)
    }

    private const val ROWS_KEY = 0x5ce1

    /** The standalone screen has no sheet to close after a row's click. */
    private val NO_CALLBACK = ActionHandler { kotlin.Unit }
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
