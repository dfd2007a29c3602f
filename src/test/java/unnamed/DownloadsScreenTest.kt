package unnamed

import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Downloads from the screens, as the start runs them: «Скачать…» on 101's torrent asks for a folder
 * (none picked: the folder notice), the download runs through DownloadService into «Моё → Загрузки»
 * and is exported to the picked folder; «Открыть видеофайл» plays a picked file.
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
            assertTrue(host.tree, host.tree.contains("\"Не удалось открыть выбор папки. Установите или включите системное приложение «Файлы»\""))
            host.act("click Скачать…")
            host.act("pick Movies")
            assertTrue(host.tree, host.tree.contains("\"Добавлено в «Моё → Загрузки». После загрузки видео сохранится в выбранную папку\""))
            host.act("click Моё")
            val deadline = System.currentTimeMillis() + 30_000
            while (!host.tree.contains("\"Готово · сохранено в выбранную папку\"")) {
                check(System.currentTimeMillis() < deadline) { host.tree }
                host.act("idle")
            }
            val seed = File("stubs/server/data/torrents/Tikhiy.Bereg.2019.WEB-DL.1080p.mp4").readBytes()
            assertArrayEquals(seed, File(host.documents, "Movies/Tikhiy.Bereg.2019.WEB-DL.1080p.mp4").readBytes())

            host.act("click Открыть видеофайл")
            host.act("pick play.mp4")
            val player = host.tree
            assertTrue(player, player.contains("\"play.mp4\"") && player.contains("\"0:00 / 0:02\""))
            assertEquals(null, Regex("Нужен файл|не найден|Не удалось").find(player)?.value)
        }
    }
}
