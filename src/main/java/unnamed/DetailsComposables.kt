package unnamed

// The details screen's parts that DetailsScreen and CreditsSection compose and whose bodies the
// tree does not hold: the header, the season tabs, the episode rows, the titled lists of people
// and titles, and the small lambdas that key the episodes and pass on the clicks.

private fun text(value: String, modifier: UiModifier?, composer: Composer) =
    TextComposables.text(value, modifier, 0L, null, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 0)

private fun clickable(onClick: () -> Unit): UiModifier =
    Builders.clickable(ModifierCompanion.INSTANCE, true, null, null, Callback { onClick(); kotlin.Unit }, 0)

/** A node of the given layout with its content composed under it. */
private fun layout(name: String, composer: Composer, content: () -> Unit) =
    NodeUpdater.emit(composer, LayoutPolicy(name), ModifierCompanion.INSTANCE) { content() }

/** Each element in its own group, keyed by its position. */
private fun <T> Composer.forEachGrouped(items: List<T>, content: (T) -> Unit) {
    items.forEachIndexed { index, item ->
        startReplaceGroup(index)
        content(item)
        endGroup(false)
    }
}

/** The labels the details screen shows. */
class ResourceProvider {
    fun seasonLabel(number: Int) = "Сезон $number"

    fun episodeLabel(episode: Episode) = "${episode.number}. ${episode.title}"
}

/** The season whose episodes the details screen lists (0: none chosen, the first is shown). */
class SeasonStore {
    private val selected = AndroidUtils.stateOf(0)

    fun getSelectedSeason(): Int = selected.value as Int

    fun selectSeason(number: Int) {
        selected.value = number
    }
}

/** The account's progress of a series' episodes, by "season:episode" (0..1). */
class SessionHolder(@JvmField val progress: Map<String, Float>)

object AppComposables {
    /** A title over a column of people; a click on a name hands the person on. */
    @JvmStatic
    fun titledList(title: String, people: List<*>, onClick: ActionHandler, composer: Composer) = layout("Column", composer) {
        text(title, null, composer)
        composer.forEachGrouped(people) { person -> text((person as Person).name, clickable { onClick.invoke(person) }, composer) }
    }

    /** A title over a row of titles; a click hands the title on. */
    @JvmStatic
    fun titledRow(title: String, items: List<*>, onClick: ActionHandler, composer: Composer) = layout("Column", composer) {
        text(title, null, composer)
        layout("Row", composer) {
            composer.forEachGrouped(items) { item ->
                val title = item as CatalogItem
                text(title.title + (title.year?.let { " ($it)" } ?: ""), clickable { onClick.invoke(title) }, composer)
                title.poster?.let { AsyncImages.image(it, title.title, null, null, composer) }
            }
        }
    }
}

object DetailsHeader {
    /**
     * The details header's content: back, the title, watch (when there is something to play),
     * favourite, the trailer, and the likes and dislikes with the account's vote (a click votes;
     * onVote gets 1 or -1) and the vote notice.
     */
    @JvmStatic
    fun render(
        title: String, onPlay: ValueProvider, favourite: Boolean, onFavourite: ValueProvider, showTrailer: Boolean,
        onClose: ValueProvider, playable: Boolean, onTrailer: ValueProvider, votes: VoteUiState, onVote: ActionHandler, composer: Composer,
    ) {
        LayoutIdUtil.ContentBlock(onClose, null, false, null, null, ComposableLambda(0, false, ContentSwitchLambda(19.toByte())), composer, 1572864, 62)
        text(title, null, composer)
        layout("Row", composer) {
            if (playable) labelButton(composer, ActionLambda(13.toByte())) { onPlay.get() }
            text(if (favourite) "В избранном" else "В избранное", clickable { onFavourite.get() }, composer)
            if (showTrailer) text("Трейлер", clickable { onTrailer.get() }, composer)
        }
        val counts = votes.votes
        layout("Row", composer) {
            text("Нравится ${counts?.likes ?: 0}" + if (counts?.vote == 1) " ✓" else "", clickable { onVote.invoke(1) }, composer)
            text("Не нравится ${counts?.dislikes ?: 0}" + if (counts?.vote == -1) " ✓" else "", clickable { onVote.invoke(-1) }, composer)
        }
        votes.notice?.let { text(it, null, composer) }
    }
}

/**
 * The details header: the poster (through the screen's image loader), ComposableContent (through
 * ActionLambda kind 2), then the year, rating and running time.
 */
class HeaderLambda(
    val images: FetcherOptions?,
    val session: ScreenSession,
    val rating: Double?,
    val timeText: String?,
    val favourite: StateHolder<*>,
    val sources: SessionHolder?,
    val source: ContentLambda,
    val showTrailer: Boolean,
    val onClose: ValueProvider,
    val onTrailer: ValueProvider,
    val votes: VoteUiState,
    val onVote: ActionHandler,
) : ContentLambda {
    override fun invoke(scope: Any?, c: Any?, changed: Any?): Any? {
        val composer = c as Composer
        layout("Column", composer) {
            session.poster?.let { AsyncImages.image(it, session.title, images, null, composer) }
            val content = ComposableContent(session.title, source, sources, favourite, showTrailer, onClose, session, onTrailer, votes, onVote)
            ActionLambda(2.toByte()).invoke(content, composer, 0)
            text(listOfNotNull(session.year?.toString(), rating?.let { "★ $it" }, timeText).joinToString(" · "), null, composer)
        }
        return kotlin.Unit
    }
}

/** Watch in the header (kind 21): hands the sources and the flag's value to onPlay. */
class ComposeLambda(val onPlay: ContentLambda, val sources: SessionHolder?, val flag: StateHolder<*>, val kind: Byte) : ValueProvider {
    override fun get(): Any? = onPlay.invoke(sources, flag.value, null)
}

/** The favourite button (kind 17): switches the flag. */
class SelectionLambda(val flag: StateHolder<*>, val kind: Byte) : ValueProvider {
    override fun get(): Any? {
        @Suppress("UNCHECKED_CAST")
        val state = flag as MutableState<Any?>
        state.value = !(state.value as Boolean)
        return kotlin.Unit
    }
}

/** A click on a season tab (kind 1): selects that season. */
class SeasonSelectLambda(val store: SeasonStore, val kind: Byte) : ActionHandler {
    override fun invoke(number: Any?): Any? {
        store.selectSeason(number as Int)
        return kotlin.Unit
    }
}

/** A click on an episode (kind 8): hands the title (title's value), the season and the episode to onPlay. */
class EpisodeClickLambda(val title: StateHolder<*>, val onPlay: ContentLambda, val kind: Byte) : ActionHandler {
    override fun invoke(clicked: Any?): Any? {
        val pair = clicked as DownloadSnapshot
        return onPlay.invoke(title.value, pair.first, pair.second)
    }
}

/** The season tabs (kind 5); the chosen one is marked selected. */
class SeasonTabsLambda(
    val seasons: List<*>,
    val selected: Season,
    val labels: ResourceProvider,
    val onSelect: ActionHandler,
    val kind: Byte,
) : ContentLambda {
    override fun invoke(scope: Any?, c: Any?, changed: Any?): Any? {
        val composer = c as Composer
        layout("Row", composer) {
            composer.forEachGrouped(seasons) { season ->
                val number = (season as Season).number
                val modifier = Semantics.semantics(clickable { onSelect.invoke(number) }, false) { map ->
                    @Suppress("UNCHECKED_CAST")
                    (map as MutableMap<String, Any?>)["selected"] = season == selected
                    kotlin.Unit
                }
                text(labels.seasonLabel(number), modifier, composer)
            }
        }
        return kotlin.Unit
    }
}

/** An episode's list key (kind 9). */
class EpisodeKeyLambda(val kind: Byte) : ActionHandler {
    override fun invoke(episode: Any?): Any? = "episode-" + (episode as Episode).number
}

/** The key of the list item at an index (kind 10): the key of that episode. */
class ItemKeyLambda(val key: ActionHandler, val items: List<*>, val kind: Byte) : ActionHandler {
    override fun invoke(index: Any?): Any? = key.invoke(items[index as Int])
}

/** The content type of the list item at an index (kind 5): every episode row is alike. */
class ContentTypeLambda(val items: List<*>, val kind: Byte) : ActionHandler {
    override fun invoke(index: Any?): Any? = null
}

/** One episode row: its label and, once mostly watched, a mark; a click hands the season and episode on. */
class EpisodeItemLambda(
    val episodes: List<*>,
    val season: Season,
    val sessions: SessionHolder,
    val labels: ResourceProvider,
    val onClick: ActionHandler,
) : kotlin.jvm.functions.Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, index: Any?, c: Any?, changed: Any?): Any? {
        val episode = episodes[index as Int] as Episode
        val watched = (sessions.progress["${season.number}:${episode.number}"] ?: 0f) >= 0.9f
        text(labels.episodeLabel(episode) + if (watched) " ✓" else "", clickable { onClick.invoke(DownloadSnapshot(season, episode)) }, c as Composer)
        return kotlin.Unit
    }
}

/** Hands a clicked person or title on (kinds 5 and 6: a director or an actor, as their Credit; 7: a similar title). */
class ForwardingHandler(val target: ActionHandler, val kind: Byte) : ActionHandler {
    override fun invoke(item: Any?): Any? = target.invoke(if (kind.toInt() == 7) item else Credit(item as Person, kind.toInt() == 5))
}

/** A person as the details list them: a director's titles are the ones they directed. */
data class Credit(@JvmField val person: Person, @JvmField val asDirector: Boolean)

object DetailsParts {
    /**
     * The trailer over the details (TrailerViewModel's player): loading, the notice when it can't be
     * opened, or the player with what it plays; close (ActionLambda kind 9) ends it.
     */
    @JvmStatic
    fun trailer(model: TrailerViewModel, onClose: ValueProvider, composer: Composer) = layout("Column", composer) {
        val state = StateKit.collectAsState(model.state, composer, 0).value as TrailerUiState
        composer.startReplaceGroup(if (state.error != null) 1 else if (state.loading) 2 else 3)
        when {
            state.error != null -> text(state.error, null, composer)
            state.loading -> text("Загрузка…", null, composer)
            else -> NodeUpdater.emit(composer, LayoutPolicy("PlayerView"), UiModifier { node ->
                node.semantics["media"] = model.player.currentMediaItem?.localConfiguration?.uri?.toString()
                node.semantics["playing"] = model.player.isPlaying
            }) {}
        }
        composer.endGroup(false)
        ButtonComponents.Button(onClose, null, true, null, null, null, ComposableLambda(0, false, ActionLambda(9.toByte())), composer, 0, 0)
    }

    /** A series' new-episode alert: its label (ContentSwitchLambda kind 13) and switch; a click switches it. */
    @JvmStatic
    fun episodeAlert(on: Boolean, onSwitch: ActionHandler, composer: Composer) =
        NodeUpdater.emit(composer, LayoutPolicy("Row"), clickable { onSwitch.invoke(!on) }) {
            ContentSwitchLambda(13.toByte()).h(composer, 0)
            Switches.switchNode(on, composer)
        }
}
