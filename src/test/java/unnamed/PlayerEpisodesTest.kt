package unnamed

import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A series' episode from the start (Start.Host, as the README's start runs the app): the sources
 * screen hands the Дубляж row to the player, whose picture (PlayerScreenContent variant 0) shows that
 * stream; at the episode's end («Следующая серия автоматически» is on by default) the next episode's
 * sources pick the voice last played by themselves and the player opens episode 2 (and so on); «Масштаб» crops
 * the picture.
 */
@RunWith(RobolectricTestRunner::class)
class PlayerEpisodesTest {
    @Test
    fun anEpisodesEndOpensTheNextInTheVoiceLastPlayedAndTheZoomCropsThePicture() {
        Start.Host("https://vidora.example/t/201").use { host ->
            host.act("approve")
            host.act("click 1. Первый мороз")
            host.act("click ru · Дубляж · работает")
            println(host.tree)
            // The episodes follow each other every 2 s (the clips' length, the last is 2×2), so any later
            // one counts; its stream is Дубляж's 1080p one (LostFilm, the first row, has only 720p).
            val later = Regex("(\\d) сезон · (\\d) серия")
            var tries = 0
            while (later.find(host.tree)?.value == "1 сезон · 1 серия" && tries++ < 5) host.act("idle")
            println(host.tree)
            val (season, episode) = later.find(host.tree)!!.destructured
            assertTrue(host.tree, "$season$episode" != "11" && host.tree.contains("media=winter-s${season}e$episode-1080.m3u8"))
            // With autoplay off the episode shown stays, and «Масштаб» crops its picture.
            runBlocking { host.activity.dataStore.edit { it[SettingsRepository.AUTOPLAY_NEXT_EPISODE] = false } }
            repeat(2) { host.act("idle") }
            host.act("click Масштаб")
            assertTrue(host.tree, host.tree.contains("resizeMode=zoom"))
        }
    }

    /** After a season torrent's episode the next plays from its file; where the torrent has none, that episode's sources open. */
    @Test
    fun theNextEpisodeAfterATorrentPlaysItsFileElseItsSourcesOpen() {
        Start.Host("https://vidora.example/t/201").use { host ->
            host.act("approve")
            runBlocking { host.activity.dataStore.edit { it[SettingsRepository.AUTOPLAY_NEXT_EPISODE] = false } }
            host.act("click 1. Первый мороз")
            host.act("click Долгая зима, сезон 1 WEB-DL · Торрент · 720p · ↑3 ↓1")
            host.act("click Следующая серия")
            assertTrue(host.tree, host.tree.contains("media=torrent://e57a59f585060dcbfb92a629b05724b5ea82c657/1") && host.tree.contains("1 сезон · 2 серия из 3"))
            host.act("click Следующая серия")
            assertTrue(host.tree, host.tree.contains("EpisodesRoute[id=201, season=1, episode=3]"))
            // the settings outlive the test's application
            runBlocking { host.activity.dataStore.edit { it[SettingsRepository.AUTOPLAY_NEXT_EPISODE] = true } }
        }
    }
}
