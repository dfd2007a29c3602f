package unnamed

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import app.videolist.phone.PhoneApplication

// PhoneApplication (the manifest's) and MainActivity against the stand-in server: the application's
// start, the five tabs and the home rows, a tab switch, the rail on a wide window, and the deep links
// (/t/<id> opens the title, its director their titles, its sources the player; /v/<id> the video; another host or path changes nothing),
// a title opened again on a new view-model store.
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    private val tabs = listOf("Главная", "Вертикальные", "Каталог", "Поиск", "Моё")

    @Test
    fun theAppStartsAndTheMainScreenShowsTheFiveTabsAndTheHomeRowsFromTheServer() {
        // PhoneApplication.onCreate: the crash handler, the log's formatter, and the updater's
        // playback callback (DispatchLambda kind 8), which marks the session log as playing.
        val app = RuntimeEnvironment.getApplication() as PhoneApplication
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() is CrashHandler)
        assertTrue(LogStore.formatter is CodecFormatter)
        app.updates.markBusy()
        assertTrue(app.diagnostics.session.enabled)
        app.updates.release()
        assertFalse(app.diagnostics.session.enabled)

        Start.Host(null).use { host ->
            host.act("approve")
            val tree = host.tree
            for (tab in tabs) assertTrue(tab, tree.contains("\"$tab\""))
            // data/catalog/home.json: the rows and their titles
            for (text in listOf("Новинки", "Драмы")) assertTrue(text, tree.contains("\"$text\""))
            assertTrue(tree.contains("NavigationBar\n") || tree.contains("NavigationBar "))
            assertTrue(tree.contains("key=MainRoute"))

            // the verticals tab lists the series (data/verticals.json) without an account
            host.act("click Вертикальные")
            assertTrue(host.tree, host.tree.contains("\"Короткие ночи · сезонов: 2\""))
            host.act("click Каталог")
            assertTrue(host.tree.contains("key=CatalogRoute"))
            host.act("back")
            assertTrue(host.tree.contains("key=MainRoute"))
        }
    }

    @Test
    fun aSignedOutDeviceShowsTheSignInScreenUntilItsCodeIsApprovedAndTheLogoutBringsItBack() {
        Start.Host(null).use { host ->
            // the first screen: a code to approve, no tabs
            assertTrue(host.tree, Regex("\"[A-Z0-9]{4}-[A-Z0-9]{4}\"").containsMatchIn(host.tree) && host.tree.contains("\"Обновить код\""))
            assertFalse(host.tree.contains("NavigationBar"))
            host.act("approve")
            assertTrue(host.tree, host.tree.contains("key=MainRoute"))
            // the signed-in device reports its presence (the loop's first wait is up to 30 s) and shows its account
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(31))
            pumpUntil("presence") { host.server.hits("/v1/me/presence") > 0 }
            host.act("click Моё")
            assertTrue(host.tree, host.tree.contains("\"Анна\""))
            host.act("click Выйти из аккаунта")
            host.act("click Выйти")
            assertTrue(host.tree, host.tree.contains("\"Обновить код\"") && !host.tree.contains("NavigationBar"))
        }
    }

    @Test
    fun theMeTabShowsTheStoredFavouritesAndTheDetailsSwitchRemovesOne() {
        val component = (RuntimeEnvironment.getApplication() as PhoneApplication).generatedComponent() as LibraryComponent
        val movie = MediaItem(101L, "Тихий берег", SectionRequest.MOVIE, 2021, null, null, null, null)
        runBlocking { (component.watchRepositoryProvider.get() as WatchRepository).setFavorite(movie, true) }
        Start.Host(null).use { host ->
            host.act("approve")
            host.act("click Моё")
            assertTrue(host.tree, host.tree.contains("key=ProfileRoute") && host.tree.contains("\"Тихий берег\""))
            host.act("click Тихий берег")
            assertTrue(host.tree.contains("key=DetailsRoute[id=101]"))
            // the details' switch is the library's: on for a stored favourite, and a click takes it out of the tab
            assertTrue(host.tree, host.tree.contains("\"В избранном\""))
            host.act("click В избранном")
            host.act("back")
            // (the history below may hold it: the account's, which earlier runs' apps still sync in this JVM)
            assertTrue(host.tree, host.tree.contains("В избранном пока пусто"))
        }
    }

    @Test
    fun aWideWindowTakesTheRailInsteadOfTheBottomBar() {
        RuntimeEnvironment.setQualifiers("w700dp-h400dp")
        Start.Host(null).use { host ->
            host.act("approve")
            assertTrue(host.tree.contains("NavigationRail"))
            assertFalse(host.tree.contains("NavigationBar\n"))
            host.act("click Поиск")
            assertTrue(host.tree.contains("key=SearchRoute"))
        }
    }

    @Test
    fun aTitleLinkOpensItsDetailsWhoseSourcesStartThePlayerAndBackReturnsHome() {
        Start.Host("https://vidora.example/t/101").use { host ->
            host.act("approve")
            assertTrue(host.tree, host.tree.contains("key=DetailsRoute[id=101]"))
            // data/titles.json: title 101 with its cast
            assertTrue(host.tree.contains("\"Тихий берег\"") && host.tree.contains("\"Мария Соколова\""))
            assertEquals(null, host.activity.torrentIdState.value)
            // a director opens the titles they directed
            host.act("click Алексей Орлов")
            assertTrue(host.tree, host.tree.contains("\"Город огней (2015)\""))
            host.act("back")
            // watch opens the title's sources (data/sources/101.json), and a source's row starts the player for the title
            host.act("click Смотреть")
            assertTrue(host.tree, host.tree.contains("key=EpisodesRoute[id=101, season=null, episode=null]") && host.tree.contains("\"ru · Дубляж · 1080p\""))
            host.act("click ru · Дубляж · 1080p")
            assertEquals(101L, host.player!!.get().intent.getLongExtra("id", 0))
            host.act("back")
            // the sources' own back control (the details action) leads to the details
            host.act("click Назад")
            assertTrue(host.tree.contains("key=DetailsRoute[id=101]"))
            host.act("back")
            assertTrue(host.tree.contains("key=MainRoute"))
        }
    }

    @Test
    fun aTitleLeftAndOpenedAgainIsAskedAgainAndMarksItsWatchedEpisodes() {
        val component = (RuntimeEnvironment.getApplication() as PhoneApplication).generatedComponent() as LibraryComponent
        val series = MediaItem(202L, "Ветер перемен", SectionRequest.SERIES, 2023)
        runBlocking { (component.watchRepositoryProvider.get() as WatchRepository).syncProgress(series, 1, 1, 2000L, 2000L, null, null) }
        Start.Host("https://vidora.example/t/202").use { host ->
            host.act("approve")
            assertTrue(host.tree, host.tree.contains("\"1. Начало ✓\""))
            host.act("click Новые серии")
            host.act("click Назад")
            host.act("click Ветер перемен")
            // the popped entry's store was cleared: the votes and the alert are asked again (a GET each visit, the switch's PUT)
            assertEquals(2, host.server.hits("/v1/titles/202/vote"))
            assertEquals(3, host.server.hits("/v1/me/episode-alerts/202"))
            assertTrue(host.tree, host.tree.contains("Switch checked=true"))
        }
    }

    @Test
    fun aVideoLinkOpensTheVideoFullScreen() {
        Start.Host("https://vidora.example/v/clip-01").use { host ->
            host.act("approve")
            val tree = host.tree
            assertTrue(tree, tree.contains("key=ShortsRoute[videoId=clip-01]"))
            assertFalse(tree.contains("NavigationBar"))
        }
    }

    @Test
    fun linksOnAnotherHostOrPathAreIgnored() {
        for (link in listOf("https://other.example/t/101", "https://vidora.example/x/101", "https://vidora.example/t/0", "https://vidora.example/v/A")) {
            Start.Host(link).use { host ->
                host.act("approve")
                assertTrue(link, host.tree.contains("key=MainRoute"))
                assertFalse(link, host.tree.contains("DetailsRoute") || host.tree.contains("ShortsRoute"))
            }
        }
    }
}
