package unnamed

import app.videolist.phone.PhoneApplication
import coil3.network.HttpException
import coil3.request.ImageRequest
import java.nio.file.Path
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubserver.StubServer

/**
 * Posters over http: the loader that PhoneApplication.createImageLoader builds, decoding with the first
 * commit's ImageFrameDecoder, and the result turned into the painter state by the first commit's
 * RequestResultMapper.
 */
@RunWith(RobolectricTestRunner::class)
class PosterLoadingTest {
    @Test
    fun aPosterLoadsAtItsSizeIntoTheCachesAndAMissingOneGivesTheErrorState() {
        val app = RuntimeEnvironment.getApplication() as PhoneApplication
        val server = StubServer(0, Path.of("stubs/server/data"))
        val loader = app.createImageLoader(app)
        fun load(url: String) = runBlocking {
            RequestResultMapper.mapResult(loader, ImageRequest.Builder(app).data(url).build())
        }
        try {
            val poster = server.baseUrl() + "/files/poster-101.png"
            val loaded = load(poster) as LoadedState
            assertEquals(40 to 60, loaded.a().image.width to loaded.a().image.height)
            assertNotNull(loader.diskCache!!.openSnapshot(poster)?.also { it.close() })
            assertEquals(1, loader.memoryCache!!.keys.size)

            val failed = load(server.baseUrl() + "/files/poster-999.png") as ErrorState
            assertNull(failed.a())
            assertEquals(404, (failed.result.result.throwable as HttpException).response.code)
        } finally {
            server.close()
        }
    }
}
