package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/** The verticals tab's series (/v1/verticals, its first page); null while loading or when it failed (`failed`). */
class VerticalsModel(api: ApiService) : BaseViewModel() {
    @JvmField val series = MutableStateFlow<List<VerticalDetails>?>(null)
    @JvmField val failed = MutableStateFlow(false)

    init {
        viewModelScope.launch {
            runCatching { api.getVerticalCatalog(SectionRequest.SERIES, null, 1).items }
                .onSuccess { series.value = it }.onFailure { failed.value = true }
        }
    }
}

/**
 * The vertical videos: the tab lists the series, one opens the feed (ShortsRoute) from it; the feed
 * is PlaybackProgressController, playing while its route shows and saving its place when left.
 */
object FeedEntry {
    private fun library(composer: Composer): LibraryComponent {
        val context = composer.consume(AndroidLocals.localContext) as android.content.Context
        return (context.applicationContext as Injectable).generatedComponent() as LibraryComponent
    }

    private fun text(value: String, composer: Composer, onClick: (() -> Unit)? = null) {
        val modifier = if (onClick == null) ModifierCompanion.INSTANCE else Builders.clickable(ModifierCompanion.INSTANCE, true, null, null, Callback { onClick() }, 14)
        TextKit.text(value, modifier, 0L, null, 0L, null, 0L, null, null, 0L, 0, true, 2, 1, null, null, composer, 0, 0, 0)
    }

    private fun <T : ViewModel> model(type: Class<T>, key: String, composer: Composer, make: () -> T): T? {
        val owner = ViewModelOwners.current(composer) ?: return null
        val factory = object : ViewModelFactory(owner, 3.toByte()) {
            override fun <M : ViewModel> create(modelClass: Class<M>, extras: CreationExtras): M = modelClass.cast(make())
        }
        return type.cast(ViewModelKit.viewModel(type, owner, key, factory, ViewModelDefaults.defaultExtras(owner), composer))
    }

    @JvmStatic
    fun verticals(navigate: (Any?) -> Any?, composer: Composer) {
        val api = library(composer).apiServiceProvider.get() as ApiService
        val model = model(VerticalsModel::class.java, "verticals", composer) { VerticalsModel(api) } ?: return
        @Suppress("UNCHECKED_CAST")
        val series = StateKit.collectAsState(model.series, composer, 0).value as List<VerticalDetails>?
        val failed = StateKit.collectAsState(model.failed, composer, 0).value == true
        composer.startReplaceGroup(if (series == null) -1 else -2)
        if (series == null) {
            text(if (failed) "Лента не загрузилась" else "Загрузка…", composer)
        } else {
            for (vertical in series) {
                composer.startReplaceGroup(vertical.slug.hashCode())
                text("${vertical.title} · сезонов: ${vertical.seasons}", composer) { navigate(ShortsRoute(vertical.slug)) }
                composer.endGroup(false)
            }
        }
        composer.endGroup(false)
    }

    @JvmStatic
    fun feed(videoId: String?, back: () -> Any?, composer: Composer) {
        val c = library(composer)
        val id = videoId ?: ""
        val feed = model(PlaybackProgressController::class.java, "feed:$id", composer) {
            PlaybackProgressController(PlayerConfig(id), c.module.appContext, c.apiServiceProvider.get() as ApiService,
                c.updatesProvider.get() as SessionManager2, c.settingsRepositoryProvider.get() as SettingsRepository,
                c.analyticsSinkProvider.get() as androidx.media3.datasource.cache.Cache)
        } ?: return
        Effects.disposableEffect(feed, { _: Any? ->
            feed.setVisible(true)
            Disposable { feed.setVisible(false) }
        }, composer)
        val ui = StateKit.collectAsState(feed.uiState, composer, 0).value as ProgressUiState
        LayoutIdUtil.ContentBlock(ValueProvider { back() }, null, false, null, null, ComposableLambda(0, false, ContentSwitchLambda(11.toByte())), composer, 1572864, 62)
        val current = ui.items.getOrNull(ui.currentIndex) as PlaylistEntry?
        composer.startReplaceGroup(if (current == null) -1 else -2)
        if (current != null) {
            text("${current.media.title}: сезон ${current.position.start}, серия ${current.position.end}", composer)
            text("${time(ui.positionMs)} / ${time(ui.durationMs)}" + if (ui.buffering) " · загрузка" else "", composer)
        } else if (ui.loading) {
            text("Загрузка…", composer)
        }
        composer.endGroup(false)
        val message = ui.message
        composer.startReplaceGroup(if (message == null) -3 else -4)
        if (message != null) {
            text(message, composer)
            labelButton(composer, ActionLambda(28.toByte())) { IntTask(feed, ui.currentIndex, 2.toByte()).get() }
        }
        composer.endGroup(false)
        ui.items.forEachIndexed { index, item ->
            val entry = item as PlaylistEntry
            composer.startReplaceGroup(entry.key().hashCode())
            val watched = (ui.progress[entry.key()] as Float?)?.let { " · просмотрено ${(it * 100).toInt()}%" } ?: ""
            text((if (index == ui.currentIndex) "▶ " else "") + entry.media.title + watched, composer) { feed.selectItem(index, false) }
            composer.endGroup(false)
        }
    }

    private fun time(ms: Long) = "%d:%02d".format(ms / 60000, ms / 1000 % 60)
}
