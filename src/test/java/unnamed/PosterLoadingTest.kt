package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Posters over http as the screens load them: the details header through the app's loader
 * (PhoneApplication.createImageLoader, as coil's singleton, fetching with HttpImageFetcherFactory and
 * decoding with the first commit's ImageFrameDecoder) into its caches; the catalogue's rows reuse it,
 * show a failed one without a size and a title without a poster without an image.
 */
@RunWith(RobolectricTestRunner::class)
class PosterLoadingTest {
    @Test
    fun theScreensLoadPostersAtTheirSizeIntoTheAppsCachesAndAFailedOrMissingOneShowsNone() {
        Start.Host("https://vidora.example/t/101").use { host ->
            host.act("approve")
            val poster = host.server.baseUrl() + "/files/poster-101.png"
            assertTrue(host.tree, host.tree.contains("AsyncImage contentDescription=Тихий берег image=$poster size=40x60"))
            val loader = SubtitleRepository.PROVIDER.images(host.activity)
            assertNotNull(loader.diskCache!!.openSnapshot(poster)?.also { it.close() })

            host.server.failNext("/files/poster-103.png", 404)
            host.act("click Каталог")
            host.act("click Фильмы")
            host.act("click Показать ещё")
            val rows = host.tree
            assertTrue(rows, rows.contains("AsyncImage contentDescription=Тихий берег image=$poster size=40x60"))
            // the memory cache answers the second screen
            assertEquals(1, host.server.hits("/files/poster-101.png"))
            assertTrue(rows, rows.contains("AsyncImage contentDescription=Город огней image=${host.server.baseUrl()}/files/poster-103.png failed=true"))
            assertTrue(rows.contains("\"Первый снег (2008)\"") && !rows.contains("contentDescription=Первый снег"))
        }
    }
}
