package unnamed

// The sources list's rows as ComposableItemLambda draws them: kind 0 the online sources, kind 1
// the torrents (SourcesScreen composes both), kind 2 a season's episodes (no screen of the tree
// composes it).

/** A torrent as the player's candidate; the rows match it by info hash. */
class TorrentCandidate(@JvmField val torrent: TorrentSource?)

/**
 * A row's click: kind 2 plays an online source (SourcesViewModel.selectSource), kind 3 a torrent
 * (selectEpisode); the callback is then handed the row's item.
 */
class SourceRowAction(
    private val model: SourcesViewModel,
    private val item: Any,
    private val callback: ActionHandler,
    private val kind: Byte,
) : ValueProvider {
    override fun get(): Any? {
        if (kind.toInt() == 2) model.selectSource(item as ScreenItem) else model.selectEpisode(item as TorrentSource)
        callback.invoke(item)
        return kotlin.Unit
    }
}

/** An episode row's click (kind 0): the episode is handed to the callback. */
class EpisodeClickAction(private val callback: ActionHandler, private val episode: Episode, private val kind: Byte) : ValueProvider {
    override fun get(): Any? {
        callback.invoke(episode)
        return kotlin.Unit
    }
}

/** The episode list's effect near its end (kind 0): asks for more. */
class LoadMoreEffect(private val loadMore: ValueProvider, completion: Any?, private val kind: Byte) : SuspendFunction2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        loadMore.get()
        return kotlin.Unit
    }
}
