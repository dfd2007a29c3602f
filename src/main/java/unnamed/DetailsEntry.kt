package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * The details route's content: DetailsScreen on the title's SyncSession (one per title),
 * with the app's image loader for the poster, a similar title opening its details, a person their
 * titles, a vote saved through saveVote, watch and an episode opening their sources, the favourite
 * switch over the library's favourites, the trailer where the server has one, a series'
 * new-episode alert, and its episodes' stored progress (a ✓ on one played to its end). A title the server refuses shows its message with back.
 */
object DetailsEntry {
    private fun library(composer: Composer): LibraryComponent {
        val context = composer.consume(AndroidLocals.localContext) as android.content.Context
        return (context.applicationContext as Injectable).generatedComponent() as LibraryComponent
    }

    @JvmStatic
    fun render(id: Long, openSources: (Any?, Any?, Any?) -> Any?, navigate: (Any?) -> Any?, back: () -> Any?, composer: Composer) {
        val owner = ViewModelOwners.current(composer) ?: return
        val delay = library(composer).delayProvider.get() as DelayProvider
        val factory = object : ViewModelFactory(owner, 3.toByte()) {
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T = modelClass.cast(SyncSession(delay, id))
        }
        val session = ViewModelKit.viewModel(SyncSession::class.java, owner, "details:$id", factory, ViewModelDefaults.defaultExtras(owner), composer) as SyncSession
        // The trailer plays only while its details are on the screen: it closes when they leave it.
        Effects.disposableEffect(session, { _: Any? -> Disposable { session.closeTrailer() } }, composer)
        val details = StateKit.collectAsState(session.details, composer, 0).value as ScreenSession?
        val votes = StateKit.collectAsState(session.uiState, composer, 0).value as VoteUiState
        val error = StateKit.collectAsState(session.loadError, composer, 0).value as String?
        val hasTrailer = StateKit.collectAsState(session.hasTrailer, composer, 0).value as Boolean
        val trailer = StateKit.collectAsState(session.trailer, composer, 0).value as TrailerViewModel?
        val alert = StateKit.collectAsState(session.episodeAlert, composer, 0).value as Boolean
        val library = library(composer).watchRepositoryProvider.get() as WatchRepository
        @Suppress("UNCHECKED_CAST")
        val favorites = StateKit.collectAsState(library.favorites as kotlinx.coroutines.flow.Flow<Any?>, composer, 0)
        if (details == null) {
            composer.startReplaceGroup(-1)
            TextKit.text(error ?: "Загрузка…", ModifierCompanion.INSTANCE, 0L, null, 0L, null, 0L, null, null, 0L, 0, true, 1, 1, null, null, composer, 0, 0, 0)
            if (error != null) {
                ButtonComponents.Button(ValueProvider { back() }, null, true, null, null, null,
                    ComposableLambda(0, false, { _: Any?, c: Any?, _: Any? -> ComposableBlockLambda(20.toByte()).invoke(object : RowScope {}, c, 0) }), composer, 0, 0)
            }
            composer.endGroup(false)
            return
        }
        composer.startReplaceGroup(-2)
        var remembered = composer.rememberedValue()
        if (remembered === ComposerSentinels.empty) {
            // the episodes' stored progress, read again whenever the library's progress changes
            val watched = (library.progress as Flow<Any?>).map { library.remote.episodes(id).associate { "${it.season}:${it.episode}" to it.positionMs / it.durationMs.toFloat() } }
            remembered = Triple(FavoriteFlag(id, favorites) { on -> session.details.value?.let { session.viewModelScope.launch { library.setFavorite(it.toMediaItem(), on) } } }, session.seasons, watched)
            composer.updateRememberedValue(remembered)
        }
        val (favourite, seasons, watched) = remembered as Triple<*, *, *>
        @Suppress("UNCHECKED_CAST")
        val progress = StateKit.collectAsState(watched as Flow<Any?>, composer, 0).value as Map<String, Float>?
        val context = composer.consume(AndroidLocals.localContext) as android.content.Context
        val images = SubtitleRepository.PROVIDER.images(context)
        val content = DetailsScreen(
            SessionHolder(progress.orEmpty()), details, ResourceProvider(), images, null, null, favourite as StateHolder<*>,
            // watch hands on (sources, flag, null) and opens the title's sources, on a series an episode's: the one its
            // history row holds, else the first of items; an episode (flag, season, episode) its own
            ContentLambda { _, season, episode ->
                if (season !is Season && details.seasons.isNotEmpty()) session.viewModelScope.launch {
                    val entry = library.remote.findEntry(id)
                    val first = details.items.first() as Episode
                    if (entry?.season != null && entry.episode != null) openSources(id, entry.season, entry.episode)
                    else openSources(id, details.seasons.first { first in it.episodes }.number, first.number)
                } else openSources(id, (season as? Season)?.number, (episode as? Episode)?.number)
            }, hasTrailer, ValueProvider { back() },
            ValueProvider { session.openTrailer(context.applicationContext) }, votes,
            ActionHandler { vote -> votes.votes?.let { before -> session.viewModelScope.launch { saveVote(session, vote as Int, before) } } },
            seasons as SeasonStore,
            ActionHandler { credit -> (credit as Credit).let { navigate(PersonRoute(it.person.id, it.asDirector)) } },
            ActionHandler { title -> navigate(DetailsRoute((title as CatalogItem).id)) },
        )
        NodeUpdater.emit(composer, LayoutPolicy("Column"), ModifierCompanion.INSTANCE) {
            composer.startReplaceGroup(if (trailer == null) -3 else -4)
            trailer?.let { DetailsParts.trailer(it, ValueProvider { session.closeTrailer() }, composer) }
            composer.endGroup(false)
            composer.startReplaceGroup(if (details.seasons.isEmpty()) -5 else -6)
            if (details.seasons.isNotEmpty()) DetailsParts.episodeAlert(alert, ActionHandler { on -> session.setEpisodeAlert(on as Boolean) }, composer)
            composer.endGroup(false)
            LazyLists.lazyColumn(null, null, null, null, null, null, true, null, content, composer, 0, 0)
        }
        composer.endGroup(false)
    }

    private fun ScreenSession.toMediaItem() = MediaItem(id, title, if (seasons.isEmpty()) SectionRequest.MOVIE else SectionRequest.SERIES, year, posterUrl = poster)

    /** A person's titles (the route that the details' cast and directors open). */
    @JvmStatic
    fun registerPerson(registry: Any, navigate: (Any?) -> Any?) {
        (registry as EntryRegistry).register(KClasses.of(PersonRoute::class.java), EntryKeyLambdas.fallbackContent, null, ComposableBlock(-1, true, { route: Any?, c: Any?, _: Any? ->
            val composer = c as Composer
            CatalogScreens.person(library(composer).delayProvider.get() as DelayProvider, (route as PersonRoute).id, route.asDirector,
                ActionHandler { id -> navigate(DetailsRoute(id as Long)) }, composer)
            Unit
        }))
    }
}

/** The details' favourite switch over the library: on while the title is among the favourites; a switch saves it. */
private class FavoriteFlag(private val id: Long, private val favorites: StateHolder<Any?>, private val save: (Boolean) -> Unit) : MutableState<Any?> {
    override fun getValue(): Any? = (favorites.value as List<*>?).orEmpty().any { (it as ProgressItem).movie.id == id }

    override fun setValue(value: Any?) = save(value as Boolean)
}
