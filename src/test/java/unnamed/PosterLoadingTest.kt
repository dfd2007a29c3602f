package unnamed

import android.app.Application
import coil3.ImageLoader
import coil3.decode.Decoder
import coil3.decode.ExifOrientationStrategy
import coil3.disk.DiskCache
import coil3.memory.MemoryCache
import coil3.network.HttpException
import coil3.request.ImageRequest
import coil3.request.crossfade
import java.nio.file.Path
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Semaphore
import okio.Path.Companion.toOkioPath
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubserver.StubServer

/**
 * Posters over http: coil's loader built as PhoneApplication.createImageLoader builds it (disk and
 * memory caches, a 200 ms crossfade; PhoneApplication is not in the build yet), decoding with the
 * first commit's ImageFrameDecoder, and the result turned into the painter state by the first
 * commit's RequestResultMapper.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PosterLoadingTest {
    @Test
    fun aPosterLoadsAtItsSizeAndAMissingOneGivesTheErrorState() {
        val app = RuntimeEnvironment.getApplication()
        val server = StubServer(0, Path.of("stubs/server/data"))
        val decoders = Semaphore(4)
        val loader = FetcherOptions(
            ImageLoader.Builder(app)
                .diskCache { DiskCache.Builder().directory(app.cacheDir.toOkioPath() / "image_cache").build() }
                .memoryCache { MemoryCache.Builder().maxSizePercent(app).build() }
                .crossfade(200)
                .components {
                    add(Decoder.Factory { result, options, _ ->
                        Decoder { ImageFrameDecoder(result.source, options, decoders, ExifOrientationStrategy.RESPECT_PERFORMANCE).decode() }
                    })
                }
                .build()
        )
        fun load(name: String) = runBlocking {
            RequestResultMapper.mapResult(loader, ImageRequest.Builder(app).data(server.baseUrl() + "/files/" + name).build())
        }
        try {
            val loaded = load("poster-101.png") as LoadedState
            assertEquals(40 to 60, loaded.a().image.width to loaded.a().image.height)

            val failed = load("poster-999.png") as ErrorState
            assertNull(failed.a())
            assertEquals(404, (failed.result.result.throwable as HttpException).response.code)
        } finally {
            server.close()
        }
    }
}
