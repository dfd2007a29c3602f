package unnamed

import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Downloads from the screens, as the start runs them: «Скачать…» on 101's torrent asks for a folder
 * (a cancel changes nothing), the download runs through DownloadService into «Моё → Загрузки», a
 * folder it can't write in is replaced by «Выбрать другую папку…» and the file is saved there, the
 * app's copy going, the title's torrent then plays that copy; «Открыть видеофайл» plays a picked file.
 */
@RunWith(RobolectricTestRunner::class)
class DownloadsScreenTest {
    @Test
    fun aTorrentDownloadsIntoThePickedFolderAndAPickedFilePlays() {
        Start.Host("https://vidora.example/t/101").use { host ->
            host.act("approve")
            host.act("click Смотреть")
            host.act("click Скачать…")
            host.act("pick")
            assertFalse(host.tree, host.tree.contains("«Файлы»"))
            host.act("click Скачать…")
            host.act("pick Nope")
            assertTrue(host.tree, host.tree.contains("\"Добавлено в «Моё → Загрузки». После загрузки видео сохранится в выбранную папку\""))
            host.act("click Моё")
            fun waitFor(text: String) {
                val deadline = System.currentTimeMillis() + 30_000
                while (!host.tree.contains(text)) {
                    check(System.currentTimeMillis() < deadline) { host.tree }
                    host.act("idle")
                }
            }
            // a folder it can't write in: another one, and the save again there
            waitFor("\"Готово · В эту папку нельзя сохранять. Выберите другую\"")
            host.act("click Выбрать другую папку…")
            host.act("pick Movies")
            waitFor("\"Готово · сохранено в выбранную папку\"")
            val seed = File("stubs/server/data/torrents/Tikhiy.Bereg.2019.WEB-DL.1080p.mp4").readBytes()
            assertArrayEquals(seed, File(host.documents, "Movies/Tikhiy.Bereg.2019.WEB-DL.1080p.mp4").readBytes())
            // the save verified, the app's own copy is gone
            assertEquals(emptyList<File>(), host.activity.getExternalFilesDir(null)!!.walk().filter { it.isFile }.toList())
            // the title's torrent plays the saved copy, with its sound on
            host.act("click Главная")
            host.act("click Тихий берег 2019 WEB-DL 1080p · Торрент · 1080p · ↑42 ↓7")
            host.act("idle")
            assertTrue(host.tree, host.tree.contains("media=Movies/Tikhiy.Bereg.2019.WEB-DL.1080p.mp4"))
            val store = host.player!!.get().viewModelStore
            assertEquals(1f, store.keys().map { store[it] }.filterIsInstance<VideoPlayer>().single().engine.volume)
            host.act("back")
            host.act("click Моё")

            host.act("click Открыть видеофайл")
            host.act("pick play.mp4")
            val player = host.tree
            assertTrue(player, player.contains("\"play.mp4\"") && player.contains("\"0:00 / 0:02\""))
            assertEquals(null, Regex("Нужен файл|не найден|Не удалось").find(player)?.value)
        }
    }
}
