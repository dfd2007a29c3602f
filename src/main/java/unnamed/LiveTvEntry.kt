package unnamed

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import java.time.ZoneId
import kotlinx.coroutines.CoroutineScope

/**
 * The live-TV destinations that StateKit.registerExtraEntries registers: the channel list
 * (LiveTvRoute) over the component's TvGuideRepository, in the TV zone and with the erotic channels
 * as the settings have them, and a channel's player (ChannelRoute): a StreamPlayerViewModel of its
 * own, released when the route is left.
 */
object LiveTvEntry {
    /** How long the channel list's guide is reused (as the channel player's). */
    private const val MAX_AGE_MS = 300_000L

    private fun library(composer: Composer): LibraryComponent {
        val context = composer.consume(AndroidLocals.localContext) as Context
        return (context.applicationContext as Injectable).generatedComponent() as LibraryComponent
    }

    private fun <T> remember(composer: Composer, init: () -> T): T {
        var held = composer.rememberedValue()
        if (held === SentinelValue.INSTANCE) {
            held = init()
            composer.updateRememberedValue(held)
        }
        @Suppress("UNCHECKED_CAST")
        return held as T
    }

    private fun launch(composer: Composer, key: Any?, block: suspend CoroutineScope.() -> Unit) {
        @Suppress("UNCHECKED_CAST")
        EffectKit.launchedEffect(block as (Any?, Any?) -> Any?, composer, key)
    }

    @JvmStatic
    fun register(registry: Any, back: () -> Any?, open: (Any?) -> Any?) {
        registry as EntryRegistry
        registry.register(KClasses.of(LiveTvRoute::class.java), EntryKeyLambdas.fallbackContent, null, ComposableBlock(-1, true, { _: Any?, c: Any?, _: Any? ->
            channels(c as Composer) { open(ChannelRoute(it)) }
            Unit
        }))
        registry.register(KClasses.of(ChannelRoute::class.java), EntryKeyLambdas.fallbackContent, null, ComposableBlock(-1, true, { route: Any?, c: Any?, _: Any? ->
            player((route as ChannelRoute).channelId, back, c as Composer)
            Unit
        }))
    }

    /** The channels with their programmes now and next, loaded again when the TV zone or the erotic setting changes. */
    private fun channels(composer: Composer, onPlay: (String) -> Unit) {
        val c = library(composer)
        val guide = c.tvGuideRepositoryProvider.get() as TvGuideRepository
        val settings = StateKit.collectAsState((c.settingsRepositoryProvider.get() as SettingsRepository).catalogDefaultsStore, composer, 0).value as AppSettings?
        @Suppress("UNCHECKED_CAST")
        val favorites = StateKit.collectAsState(guide.channelsState, composer, 0).value as Set<String>
        val page = remember(composer) { AndroidUtils.stateOf(null) }
        launch(composer, settings) {
            if (settings != null) {
                page.value = runCatching {
                    val zone = ZoneId.of(guide.currentRegion().timezone)
                    zone to guide.getFavoriteGuide(MAX_AGE_MS).streams.map { guide.resolveNowAndNext(it, emptyList()) }
                }.getOrElse { ThrowableUtils.userMessage(it) }
            }
        }
        val value = page.value
        // Each form in a group of its own, so that the list never takes the notice's node.
        composer.startReplaceGroup(if (value == null) -1 else if (value is String) -2 else -3)
        when (value) {
            null -> TextComposables.text("Загрузка…", null, 0L, null, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 0)
            is String -> TextComposables.text(value, null, 0L, null, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 0)
            else -> {
                @Suppress("UNCHECKED_CAST")
                val loaded = value as Pair<ZoneId, List<StreamItem>>
                LiveTvScreen.content(loaded.second, favorites, loaded.first, { onPlay(it.id) }, { guide.toggleChannel(it) }, composer)
            }
        }
        composer.endGroup(false)
    }

    /** The channel's player; «Другой канал» is the first commit's channel step (TorrentSessionTask kind 21), +1. */
    private fun player(channelId: String, back: () -> Any?, composer: Composer) {
        val c = library(composer)
        val context = c.module.appContext
        val guide = c.tvGuideRepositoryProvider.get() as TvGuideRepository
        val store = remember(composer) { ViewModelStore() }
        Effects.disposableEffect(store, { _: Any? -> Disposable { store.clear() } }, composer)
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T = modelClass.cast(
                StreamPlayerViewModel(StreamRepository().apply { selectedId = channelId }, context, guide, c.updatesProvider.get() as SessionManager2,
                    StreamResolver(context, HttpClient2()), c.settingsRepositoryProvider.get() as SettingsRepository))
        }
        val model = ViewModelProvider.create(store, factory)[StreamPlayerViewModel::class]
        val state = StateKit.collectAsState(model.playerState, composer, 0).value as ChannelPlayerState
        // The channel's programme now and next, and the TV zone to show it in.
        val shown = remember(composer) { AndroidUtils.stateOf(null) }
        val streamId = state.stream?.id
        launch(composer, streamId) {
            val stream = state.stream
            if (stream != null) shown.value = runCatching { ZoneId.of(guide.currentRegion().timezone) to guide.resolveNowAndNext(stream, emptyList()) }.getOrNull()
        }
        @Suppress("UNCHECKED_CAST")
        val titles = shown.value as Pair<ZoneId, StreamItem>?
        LiveTvScreen.player(state, model.player, titles?.second, titles?.first ?: ZoneId.systemDefault(), { back() }, {
            TorrentSessionTask(1, model, StreamPlayerViewModel::class.java, "step", "step(I)V", 0, 21).invoke(1)
        }, composer)
    }
}
