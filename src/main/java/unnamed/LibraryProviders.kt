/*
 * Builds the app's singletons for a Hilt-style component, one kind per index, each on the first
 * get of its provider. create switches on the index and pulls every dependency through the
 * component's other providers, so a first request can trigger building a chain of other objects.
 * Indices 18 and 19 hand back the objects of other providers instead of making new ones. Any index
 * outside 0 to 27 throws AssertionError on its first get, not at construction.
 */
package unnamed

import android.provider.Settings
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import androidx.room.Room
import app.videolist.core.data.library.LibraryDatabase
import io.ktor.client.HttpClient
import java.util.Optional
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Hilt's SwitchingProvider under a DoubleCheck: the singleton of one index of LibraryComponent,
 * made on the first get and kept. Each index makes the class its callers cast it to.
 */
class SwitchingProvider(private val component: LibraryComponent, private val index: Int) : go3 {
    /**
     * by lazy uses Kotlin's synchronized mode by default, so concurrent first calls to get build
     * the object once and every later call returns that same instance.
     */
    private val instance by lazy { create() }

    override fun get(): Any = instance

    private fun create(): Any {
        val c = component
        val context = c.module.appContext
        return when (index) {
            0 -> SettingsRepository(context)
            1 -> createHttpClient()
            2 -> AuthStorage(context)
            3 -> {
                val settings = c.settingsRepositoryProvider.get() as SettingsRepository
                val auth = c.authStorageProvider.get() as AuthStorage
                // Server URL and auth are passed as lambdas that read settings and storage each
                // time they are invoked, rather than as values fixed when the service is built.
                ApiService(c.httpClientProvider.get() as HttpClient, JsonCodec, { settings.getServerUrl() }, { auth.read() },
                    deviceId(c), c.deviceInfoProvider.get() as DeviceInfo, appVersion(c))
            }
            // Index 4 builds ApiClient from the same arguments as index 3's ApiService, as a
            // separate object.
            4 -> {
                val settings = c.settingsRepositoryProvider.get() as SettingsRepository
                val auth = c.authStorageProvider.get() as AuthStorage
                ApiClient(c.httpClientProvider.get() as HttpClient, JsonCodec, { settings.getServerUrl() }, { auth.read() },
                    deviceId(c), c.deviceInfoProvider.get() as DeviceInfo, appVersion(c))
            }
            5 -> ReportUploader(c.apiClientProvider.get() as ApiClient)
            // the report's "Место" section lists the download folders' picker (FormatHelper kind 28)
            6 -> CrashReporter(context, c.apiServiceProvider.get() as ApiService, Optional.of(c.reportSinkProvider.get() as Target))
                .apply { place = Optional.of(StorageVolumeProvider(context, null)) }
            7 -> SessionManager2(context, c.apiServiceProvider.get() as ApiService, c.settingsRepositoryProvider.get() as SettingsRepository,
                Optional.of(c.deviceInfoProvider.get() as DeviceInfo), HandheldClass.value)
            8 -> SerializedRunner(c.apiServiceProvider.get() as ApiService, c.authStorageProvider.get() as AuthStorage)
            9 -> SourceCache(context)
            10 -> DownloadManager(context, c.torrentEngineProvider.get() as TorrentEngine, SafDocumentHelper(context, 0.toByte()))
            11 -> DelayProvider(c.apiServiceProvider.get() as ApiService, c.apiClientProvider.get() as ApiClient)
            12 -> WatchRepository((c.databaseProvider.get() as LibraryDatabase).libraryDao() as WatchDao, c.scheduleStateProvider.get() as ScheduleState)
            // Room builds the database for the file named by LibraryOpenDelegate.NAME. The
            // connection is opened on first use, not by build.
            13 -> Room.databaseBuilder(context, LibraryDatabase::class.java, LibraryOpenDelegate.NAME).build()
            14 -> TvGuideRepository(c.apiServiceProvider.get() as ApiService, HttpClient2(), c.settingsRepositoryProvider.get() as SettingsRepository, context)
            15 -> PlaybackState()
            16 -> CacheProvider(c.watchRepositoryProvider.get() as WatchRepository)
            17 -> ScreenFetcher(c.apiServiceProvider.get() as ApiService, c.sourceCacheProvider.get() as SourceCache,
                Optional.of(c.deviceInfoProvider.get() as DeviceInfo))
            // The player's session watchdog and torrent engine (VideoPlayer's values, DispatchLambda kind 11)
            // are the app's one SessionManager2 and TorrentEngine.
            18 -> c.updatesProvider.get()
            19 -> c.torrentEngineProvider.get()
            20 -> HistoryStore()
            // The player's media cache (media3 allows one SimpleCache a folder).
            21 -> SimpleCache(java.io.File(context.cacheDir, "media"), LeastRecentlyUsedCacheEvictor(200L * 1024 * 1024), StandaloneDatabaseProvider(context))
            // The scope pairs a SupervisorJob with Dispatchers.IO, so a failing child coroutine
            // does not cancel the scope or its other children. The lambda makes a fresh SyncJob
            // each time it runs and syncs through the ApiService from its provider.
            22 -> SyncScheduler(CoroutineScope(SupervisorJob() + Dispatchers.IO)) {
                SyncJob(1L, c.delayProvider.get() as DelayProvider, c.watchRepositoryProvider.get() as WatchRepository,
                    c.historyStoreProvider.get() as HistoryStore).sync(c.apiServiceProvider.get() as ApiService)
            }
            23 -> DeviceInfo()
            24 -> DeletionLog(context.dataStore)
            // ScheduleState needs both DeletionLog and SyncScheduler, so its first get pulls both
            // through their providers before it is built.
            25 -> ScheduleState(c.deletionLogProvider.get() as DeletionLog, c.syncSchedulerProvider.get() as SyncScheduler)
            26 -> TorrentEngine(context, StorageVolumeProvider(context, null))
            27 -> UpdateModel(c.updatesProvider.get() as SessionManager2)
            else -> throw AssertionError(index)
        }
    }

    /**
     * ANDROID_ID can come back null, and the string unknown is used in that case. The value is
     * read again for each API object built.
     */
    private fun deviceId(c: LibraryComponent): String =
        Settings.Secure.getString(c.module.appContext.contentResolver, Settings.Secure.ANDROID_ID) ?: "unknown"

    /**
     * Reads versionName of the app's own package with flags 0. versionName is nullable, so this
     * may return null.
     */
    private fun appVersion(c: LibraryComponent): String? = c.module.appContext.let {
        it.packageManager.getPackageInfo(it.packageName, 0).versionName
    }
}
