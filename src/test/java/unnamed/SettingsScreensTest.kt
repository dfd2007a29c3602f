/*
 * Composes the settings, favourites and history screens in a Robolectric ComposeActivity over the
 * real DataStore, a Room library database and a StubServer. Each test drives a screen by clicking
 * and typing into nodes found by their text. The settle helper idles the main looper until a
 * condition holds; every check waits for flows, view-model work and recomposition this way.
 * Library changes schedule a sync on a StandardTestDispatcher, so the favourites test advances
 * virtual time to run it and counts the runs in syncs.
 */
package unnamed

import android.app.Application
import android.os.Looper
import androidx.datastore.preferences.core.edit
import androidx.room.Room
import app.videolist.core.data.library.LibraryDatabase
import java.nio.file.Path
import java.util.Optional
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.StandardTestDispatcher
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer

/** The settings, favourites and history screens composed in an activity, over the real stores. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingsScreensTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Serves the unedited stub data on a free port; the report test reads back the reports it
     * received.
     */
    private val server = StubServer(0, Path.of("stubs/server/data"))
    private val client = createHttpClient()
    /**
     * Tests store a token here to appear signed in; logout is expected to leave it empty.
     */
    private val auth = AuthStorage(app)
    // The library sync runs on virtual time: its 30 s wait passes when the test says so.
    private val syncDispatcher = StandardTestDispatcher()
    private val syncScope = CoroutineScope(Job() + syncDispatcher)
    /**
     * Counts how often the sync scheduler's callback ran.
     */
    private var syncs = 0
    /**
     * Set by libraryRepository so stop can close the last database built.
     */
    private var db: LibraryDatabase? = null

    // The settings store outlives a test in this process: each test starts and ends with it empty.
    @Before
    @After
    fun clearStore() {
        runBlocking { app.dataStore.edit { it.clear() } }
    }

    /**
     * The sync scope is cancelled first, so no pending sync runs after the database, client and
     * server are closed.
     */
    @After
    fun stop() {
        syncScope.cancel()
        db?.close()
        client.close()
        server.close()
    }

    /** The settings model as the DI component makes it. */
    private fun settingsModel(library: WatchRepository = libraryRepository()): SettingsModel {
        // The token lambda reads the stored token on each request, so a logout affects the next
        // call; the uploader below gets its own ApiClient with no token.
        val api = ApiService(client, JsonCodec, { server.baseUrl() }, { runBlocking { auth.read() } }, "device-1", DeviceInfo(), "51")
        val uploader = ReportUploader(ApiClient(client, JsonCodec, { server.baseUrl() }, { null }, "device-1", DeviceInfo(), "51"))
        val model = SettingsModel(SettingsRepository(app), auth, api, CrashReporter(app, api, Optional.of(uploader)), library)
        // the repository turns adult content off when it starts; wait for that write
        settle { runBlocking { app.dataStore.data.first()[SettingsRepository.SHOW_EROTICA] } == false }
        return model
    }

    private fun libraryRepository(): WatchRepository {
        // Each call builds a Room database under LibraryOpenDelegate.NAME and keeps it in db for
        // stop.
        db = Room.databaseBuilder(app, LibraryDatabase::class.java, LibraryOpenDelegate.NAME).build()
        // The scheduler runs on syncScope, and its callback only counts, so syncs shows how many
        // syncs fired.
        val state = ScheduleState(DeletionLog(app.dataStore), SyncScheduler(syncScope) { syncs++ })
        return WatchRepository(db!!.libraryDao() as WatchDao, state)
    }

    private fun show(content: (Composer) -> Unit): UiNode {
        // setup moves the activity through create, start and resume before content is set.
        val activity = Robolectric.buildActivity(ComposeActivity::class.java).setup().get()
        // The lambda hands content the Composer it receives as its first argument and returns Unit
        // as its function type needs.
        ComposeHost.setContent(activity, ComposableLambda(1, true, { c: Any?, _: Any? ->
            content(c as Composer)
            kotlin.Unit
        }))
        return ComposeHost.rootOf(activity)
    }

    /** Runs the main looper (recompositions, view-model work resuming there) until done holds. */
    private fun settle(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60000 // bounds a healthy run with room for a loaded machine
        while (true) {
            // Idling runs every task queued on the main looper, including recompositions and work
            // resumed there.
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) break
            // Fails the test instead of looping for ever when done never becomes true.
            assertTrue("timed out", System.currentTimeMillis() < end)
            // The pause lets background threads, such as DataStore writes, progress before the
            // next pass.
            Thread.sleep(20)
        }
        // One more idle applies work queued during the pass that made done true.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun UiNode.has(text: String) = NodeTree.find(this, text) != null

    /** The state of the switch in the list row that holds text. */
    private fun UiNode.rowChecked(text: String): Any? =
        NodeTree.find(this, text)?.parent?.children?.map { it as UiNode }?.firstOrNull { it.semantics.containsKey("checked") }?.semantics?.get("checked")

    /**
     * A blocking read of the current stored preferences.
     */
    private fun stored() = runBlocking { app.dataStore.data.first() }

    @Test
    fun settingsShowTheStoredValuesAndAToggleWritesItsSetting() {
        // With a token stored, the screen loads the signed-in account from the stub server and
        // shows its name.
        runBlocking { auth.store("test-token-anna") }
        val model = settingsModel()
        val root = show { ComposeHelpers.SettingsScreen(model, it, 1) }
        settle { root.has("Анна") }
        // Values stored while the screen shows reach it through the model's flow.
        runBlocking {
            app.dataStore.edit {
                it[SettingsRepository.MOBILE_DATA_720] = true
                it[SettingsRepository.AUTOPLAY_NEXT_EPISODE] = false
                it[SettingsRepository.TV_BROADCAST_ZONE] = "MOSCOW"
            }
        }
        // Waits on the first of the three values; the other two are checked once it shows.
        settle { root.rowChecked("Экономить мобильный трафик") == true }
        println("--- settings ---\n" + NodeTree.print(root))

        assertEquals(false, root.rowChecked("Следующая серия автоматически"))
        assertTrue(root.has("Москва, UTC+3. Время программы — по устройству"))
        assertTrue(root.has("Выйти из аккаунта"))

        assertTrue(NodeTree.click(root, "Следующая серия автоматически"))
        // Waits for both the stored value and the switch, so the row is checked against the store
        // after the write.
        settle { stored()[SettingsRepository.AUTOPLAY_NEXT_EPISODE] == true && root.rowChecked("Следующая серия автоматически") == true }
        println("--- settings after toggling autoplay ---\n" + NodeTree.print(root))
        // The toggle leaves the setting written earlier unchanged.
        assertEquals(true, stored()[SettingsRepository.MOBILE_DATA_720])
    }

    @Test
    fun theTimeZoneIsChosenAReportSentALinkOpenedAndLogoutSignsOut() {
        runBlocking { auth.store("test-token-anna") }
        val library = libraryRepository()
        // One favourite exists before logout so the test can see it removed from the device.
        runBlocking { library.setFavorite(MediaItem(301L, "Фильм", SectionRequest.MOVIE, 2020), true) }
        val model = settingsModel(library)
        val root = show { ComposeHelpers.SettingsScreen(model, it, 1) }
        settle { root.has("Анна") }

        assertTrue(NodeTree.click(root, "Часовой пояс ТВ-эфира"))
        settle { root.has("Екатеринбург, UTC+5") }
        assertTrue(NodeTree.click(root, "Екатеринбург, UTC+5"))
        settle { root.has("Екатеринбург, UTC+5. Время программы — по устройству") }
        assertEquals("YEKATERINBURG", stored()[SettingsRepository.TV_BROADCAST_ZONE])

        assertTrue(NodeTree.click(root, "Отправить отчёт"))
        settle { root.has("Отчёт отправлен. Спасибо!") }
        assertTrue(server.reports().single().contains("=== Устройство ==="))

        assertTrue(NodeTree.click(root, "Политика конфиденциальности"))
        // Robolectric records the started activity instead of opening it, so the intent's data
        // shows the privacy link.
        assertEquals("https://app.example/privacy", shadowOf(app).nextStartedActivity.dataString)

        assertTrue(NodeTree.click(root, "Выйти из аккаунта"))
        settle { root.has("Выйти из аккаунта?") }
        assertTrue(NodeTree.click(root, "Выйти"))
        settle { !root.has("Анна") && !root.has("Выйти из аккаунта") }
        // Logout removes the stored token.
        assertNull(runBlocking { auth.read() })
        // the library went to the account at once and is gone from the device
        assertEquals(1, syncs)
        assertEquals(emptyList<Any>(), runBlocking { library.favorites.first() })
    }

    @Test
    fun aParentalCodeIsSetThenAWrongOneIsRefusedAndTheRightOneAccepted() {
        val model = settingsModel()
        val root = show { ComposeHelpers.SettingsScreen(model, it, 1) }
        settle { root.has("Показывать эротику 18+") }

        // no code yet: the switch asks for a new one
        assertTrue(NodeTree.click(root, "Показывать эротику 18+"))
        settle { root.has("Придумайте родительский код") }
        assertTrue(NodeTree.input(root, "Код из 4 цифр", "1234"))
        settle { root.has("1234") }
        assertTrue(NodeTree.click(root, "Готово"))
        settle { !root.has("Придумайте родительский код") && root.rowChecked("Показывать эротику 18+") == true }
        // The store keeps only the SHA-256 hex of the code, computed with the repository's own
        // helper.
        assertEquals(SettingsRepository.sha256Hex("1234"), stored()[SettingsRepository.PARENTAL_PIN_SHA256])
        assertEquals(true, stored()[SettingsRepository.SHOW_EROTICA])

        // turning it off asks for the code; a wrong one is refused and the dialog stays
        assertTrue(NodeTree.click(root, "Показывать эротику 18+"))
        settle { root.has("Введите код, чтобы скрыть эротику") }
        // The results of input and click are not asserted here; the settle calls that follow wait
        // for their effect.
        NodeTree.input(root, "Код из 4 цифр", "0000")
        settle { root.has("0000") }
        NodeTree.click(root, "Готово")
        settle { root.has("Неверный код") }
        println("--- parental code: a wrong one ---\n" + NodeTree.print(root))
        assertTrue(root.has("Введите код, чтобы скрыть эротику"))
        // The wrong code leaves adult content switched on.
        assertEquals(true, stored()[SettingsRepository.SHOW_EROTICA])

        NodeTree.input(root, "Код из 4 цифр", "1234")
        settle { root.has("1234") }
        NodeTree.click(root, "Готово")
        settle { !root.has("Введите код, чтобы скрыть эротику") && root.rowChecked("Показывать эротику 18+") == false }
        println("--- parental code: the right one ---\n" + NodeTree.print(root))
        assertEquals(false, stored()[SettingsRepository.SHOW_EROTICA])
        // The error text is gone once the right code is accepted.
        assertFalse(root.has("Неверный код"))
    }

    @Test
    fun favouritesListTheStoredTitlesAndRemoveTakesOneAwayAndRecordsIt() {
        val repository = libraryRepository()
        // The poster URL points at the stub server, so the image request stays local.
        val movie = MediaItem(301L, "Фильм", SectionRequest.MOVIE, 2020, null, "${server.baseUrl()}/img/301.jpg", null, 7.5)
        val series = MediaItem(404L, "Сериал", SectionRequest.SERIES, 2019, null, null, null, null)
        runBlocking {
            repository.setFavorite(movie, true)
            repository.setFavorite(series, true)
        }
        val model = LibraryModel(repository)
        val opened = ArrayList<Any?>()
        // Records each opened item so the click on a title can be checked.
        val onOpen = ActionHandler { opened.add(it); kotlin.Unit }
        val root = show { ComposeHelpers.FavoritesScreen(onOpen, model, it, 1) }
        settle { root.has("Фильм") && root.has("Сериал") }
        println("--- favourites ---\n" + NodeTree.print(root))
        assertTrue(root.has("2020"))

        assertTrue(NodeTree.click(root, "Сериал"))
        // Clicking a title opens it with the same MediaItem that was stored.
        assertEquals(listOf<Any?>(series), opened)

        assertTrue(NodeTree.click(root, "Убрать «Фильм»"))
        // Waits both for the row to leave and for a deletion entry under the favourite key in the
        // DataStore.
        settle { !root.has("Фильм") && stored()[DeletionLog.keyOf(CacheKey.FAVORITE).key] != null }
        println("--- favourites after removing Фильм ---\n" + NodeTree.print(root))
        assertTrue(root.has("Сериал"))
        @Suppress("UNCHECKED_CAST")
        val deletions = stored()[DeletionLog.keyOf(CacheKey.FAVORITE).key] as Set<String>
        // Each entry starts with the item id before a colon, and only 301 was removed.
        assertEquals(listOf("301"), deletions.map { it.substringBefore(':') })
        // the removal schedules the library sync, which runs once its wait is over
        assertEquals(0, syncs)
        // Each pass moves virtual time past the 30 s wait (30 001 ms) and runs the due tasks,
        // until the scheduled sync has counted once.
        settle {
            syncDispatcher.scheduler.advanceTimeBy(30_001)
            syncDispatcher.scheduler.runCurrent()
            syncs == 1
        }
    }

    @Test
    fun historyShowsHowFarEachTitleWasWatched() {
        val repository = libraryRepository()
        val series = MediaItem(404L, "Сериал", SectionRequest.SERIES, 2019, null, null, null, null)
        // Position 1 800 000 ms of 2 400 000 ms is 0.75, the progress the indicator shows, and
        // season 2, episode 5 forms the row's subtitle.
        runBlocking { repository.syncProgress(series, 2, 5, 1_800_000L, 2_400_000L, "Серия 5", null) }
        val model = LibraryModel(repository)
        val root = show { ComposeHelpers.HistoryScreen(ActionHandler { kotlin.Unit }, model, it, 1) }
        settle { root.has("Сериал") }
        println("--- history ---\n" + NodeTree.print(root))
        assertTrue(root.has("2 сезон · 5 серия"))
        assertTrue(NodeTree.print(root).contains("LinearProgressIndicator progress=0.75"))
        // With one entry present, the empty-history hint is not shown.
        assertNull(NodeTree.find(root, "Здесь появятся фильмы и сериалы после просмотра дольше 5 минут."))
    }
}
