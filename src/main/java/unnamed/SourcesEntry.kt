/*
 * Shows the sources screen for a title or episode, building its model from the application's
 * injected component. A remembered language holds the chip's choice: once set, the config filters
 * by that audio language and turns auto-selection off. The language is part of the view-model key,
 * so each choice gets its own model. model() wires the HTTP client, the update state and the
 * repositories into that model.
 */
package unnamed

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.statement.bodyAsText
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * The episodes route's content (what the details' watch and an episode open): the sources screen
 * of the title or episode, its model from the app's component; a chip's language opens the sources
 * in that language, unpicked (the screen starts PlayerActivity for a source handed to the player).
 */
object SourcesEntry {
    @JvmStatic
    fun render(id: Long, season: Int?, episode: Int?, composer: Composer) {
        val owner = ViewModelOwners.current(composer) ?: return
        val context = composer.consume(AndroidLocals.localContext) as Context
        val c = (context.applicationContext as Injectable).generatedComponent() as LibraryComponent
        // The remembered state survives recomposition; the sentinel only appears on the first
        // composition, when the null language is created.
        var remembered = composer.rememberedValue()
        if (remembered === ComposerSentinels.empty) {
            remembered = AndroidUtils.stateOf(null)
            composer.updateRememberedValue(remembered)
        }
        @Suppress("UNCHECKED_CAST")
        val language = remembered as MutableState<Any?>
        // A chip's language only filters the list: its model picks no source by itself.
        val config = ScreenConfig(id, season, episode, audioLanguage = language.value as String?, autoSelect = language.value == null)
        val factory = object : ViewModelFactory(owner, 3.toByte()) {
            // Whatever class is asked for, the factory returns the model built here, cast to that
            // class.
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T = modelClass.cast(model(c, context, config))
        }
        // For id 42, season 1, episode 3 and no chip this is "sources:42:1:3:null"; picking "en"
        // changes the key and so creates a fresh model.
        val key = "sources:$id:$season:$episode:${config.audioLanguage}"
        val model = ViewModelKit.viewModel(SourcesViewModel::class.java, owner, key, factory, ViewModelDefaults.defaultExtras(owner), composer) as SourcesViewModel
        SourcesScreen.show(model, ActionHandler { label ->
            language.value = label
            kotlin.Unit
        }, composer)
    }

    internal fun model(c: LibraryComponent, context: Context, config: ScreenConfig): SourcesViewModel {
        val client = c.httpClientProvider.get() as HttpClient
        val updates = c.updatesProvider.get() as SessionManager2
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        // The value starts at 0 and a missing release maps to 0, so the gate blocks nothing until
        // a release with a higher minimum version code arrives.
        val minVersion = updates.releaseState.map { it?.minVersionCode ?: 0 }.stateIn(scope, SharingStarted.Eagerly, 0)
        // Any thrown failure of the request or body read yields null instead of an exception.
        val fetchText: suspend (String, Map<String, String>) -> String? = { url, headers ->
            runCatching { client.get(url) { headers.forEach { (k, v) -> header(k, v) } }.bodyAsText() }.getOrNull()
        }
        return SourcesViewModel(
            config,
            c.delayProvider.get() as DelayProvider,
            c.screenFetcherProvider.get() as ScreenFetcher,
            SourceRepository(HlsPlaylistFetcher(client), fetchText, StreamResolver(context, HttpClient2()), config.season, config.episode),
            c.watchRepositoryProvider.get() as WatchRepository,
            c.playbackStateProvider.get() as PlaybackState,
            VersionGate(scope, updates.appVersion, minVersion),
            c.repositoryProvider.get() as DownloadManager,
        )
    }
}
