/*
 * Drives the torrent path end to end on local files. A TorrentEngine runs against the seed folder
 * named in the jlibtorrent.seeds property, and TorrentStreamResolver picks an episode's file from
 * the magnet. TorrentDataSource then reads that file back, and the bytes are compared with the
 * file on disk. The same data source serves a second episode from the same torrent, after which
 * the earlier episode's URI is refused. The other two tests call
 * StorageVolumeProvider.pickDirectory and EpisodeFileMatcher directly on hand-built entries.
 */
package unnamed

import android.app.Application
import android.net.Uri
import androidx.media3.datasource.DataSpec
import java.io.ByteArrayOutputStream
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * A magnet from the seed folder (the jlibtorrent stand-in's only peer) resolved to an episode's
 * file and read through TorrentDataSource; the storage picker's FAT limit; the episode matcher.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TorrentStreamingTest {
    /**
     * absoluteFile pins the relative folder to the working directory, so the path put in the
     * property and the File reads below name the same files.
     */
    private val seeds = File("stubs/server/data/torrents").absoluteFile
    private val magnet = "magnet:?xt=urn:btih:7b4c98bb307fb463b29648967b4076177d91c64d&dn=Tikhiy+Bereg"

    /**
     * Reads to the end in 7000-byte chunks until read returns a negative count, then closes. It
     * asserts that the byte count equals the length open returned, so open must report the exact
     * length of the range, not an unknown one.
     */
    private fun readAll(source: TorrentDataSource, spec: DataSpec): ByteArray {
        val out = ByteArrayOutputStream()
        val length = source.open(spec)
        val buffer = ByteArray(7000)
        while (true) {
            val n = source.read(buffer, 0, buffer.size)
            if (n < 0) break
            out.write(buffer, 0, n)
        }
        source.close()
        assertEquals(length, out.size().toLong())
        return out.toByteArray()
    }

    @Test
    fun aMagnetsEpisodeStreamsThroughTheDataSourceAndASecondEpisodeReusesTheRunningTorrent() {
        // The seed folder is named through this system property, set before the engine is built.
        System.setProperty("jlibtorrent.seeds", seeds.path)
        val app = RuntimeEnvironment.getApplication()
        val engine = TorrentEngine(app, StorageVolumeProvider(app, null))
        val emitted = ArrayList<TorrentFileStream>()
        val collector = object : ActionHandler {
            override fun invoke(p1: Any?): Any? = Unit
        }
        // Each call runs one resolver to its end for the given episode of the magnet; every stream
        // it emits is appended to emitted, and collector discards what it is handed.
        fun resolve(episode: Int) = runBlocking {
            TorrentStreamResolver(engine, magnet, null, collector, 1, episode, null, 0f, StreamEmitter { emitted += it })()
        }

        // Episode 2 is resolved first, so the later call for episode 1 finds the torrent already
        // running.
        val second = resolve(2)
        assertEquals("Tikhiy Bereg/Season 1/Tikhiy.Bereg.S01E02.mp4", second.file.path.substringAfter("/stream/"))
        assertEquals(Uri.parse("torrent://7b4c98bb307fb463b29648967b4076177d91c64d/1"), second.uri)
        val expected = File(seeds, "Tikhiy Bereg/Season 1/Tikhiy.Bereg.S01E02.mp4").readBytes()
        val source = TorrentDataSource(engine)
        val bytes = readAll(source, DataSpec(second.uri))
        println("streamed ${second.uri} (${second.name}): ${bytes.size} bytes, equal to the seed file: ${bytes.contentEquals(expected)}")
        assertArrayEquals(expected, bytes)
        // A ranged read: position 30000 and length 5000 must give bytes 30000 to 34999 of the
        // file, and readAll checks that open reported 5000.
        assertArrayEquals(expected.copyOfRange(30000, 35000), readAll(source, DataSpec.Builder().setUri(second.uri).setPosition(30000).setLength(5000).build()))

        val first = resolve(1)
        // Both streams share the same swig handle object, so the second resolve reused the torrent
        // rather than adding the magnet again.
        assertSame(second.torrentHandle.swig(), first.torrentHandle.swig())
        // emitted holds the streams in call order, each once.
        assertEquals(listOf(second, first), emitted)
        assertArrayEquals(File(seeds, "Tikhiy Bereg/Season 1/Tikhiy.Bereg.S01E01.mp4").readBytes(), readAll(source, DataSpec(first.uri)))
        // the stream of another file index under the same hash is not served
        try {
            source.open(DataSpec(second.uri))
            // AssertionError is not a DataSourceException, so if the open succeeds it escapes the
            // catch and fails the test.
            throw AssertionError("a replaced stream opened")
        } catch (e: androidx.media3.datasource.DataSourceException) {
            assertEquals(2005, e.reason)
        }
    }

    @Test
    fun aFatVolumeIsRefusedForAFileOver4GiBAndTakenForASmallerOne() {
        val app = RuntimeEnvironment.getApplication()
        val picker = StorageVolumeProvider(app, null)
        // 3L shl 30 is 3 GiB and 100L shl 30 is 100 GiB; the USB entry's 4294967295 is 2^32 − 1,
        // one byte under 4 GiB, the FAT32 file size limit.
        val internal = SavePathEntry(File("/data/files"), "Память приставки", false, 3L shl 30, null, true, false, false, null)
        val usb = SavePathEntry(File("/storage/USB"), "USB", true, 100L shl 30, 4294967295L, true, false, false, null)
        // 5L shl 30 is 5 GiB, over that limit, so the USB entry is refused; with the 3 GiB
        // internal entry added there is still no result.
        assertNull(picker.pickDirectory(5L shl 30, listOf(usb), null))
        assertNull(picker.pickDirectory(5L shl 30, listOf(internal, usb), null))
        // At 2 GiB both entries could hold the file, and the test expects the USB one.
        assertSame(usb, picker.pickDirectory(2L shl 30, listOf(internal, usb), null))
    }

    @Test
    fun episodeNumbersComeFromSxxEyyNxNNAndSeriesOrEpisodeWordsAndTheLargestMatchingVideoWins() {
        // The season argument filters: the same name gives 5 for season 2 and null for season 3,
        // while a null season accepts any.
        assertEquals(5, EpisodeFileMatcher.parseEpisode("Show/Show.S02E05.1080p.mkv", 2))
        assertNull(EpisodeFileMatcher.parseEpisode("Show/Show.S02E05.1080p.mkv", 3))
        assertEquals(7, EpisodeFileMatcher.parseEpisode("Show 2x07.avi", 2))
        assertEquals(3, EpisodeFileMatcher.parseEpisode("Сезон 2/Серия 3.mkv", 2))
        assertEquals(12, EpisodeFileMatcher.parseEpisode("Season 1/Episode_12.mp4", 1))
        assertEquals(4, EpisodeFileMatcher.parseEpisode("04 серия.mp4", null))
        assertNull(EpisodeFileMatcher.parseEpisode("Season 3/Episode 04.mkv", 2))
        val files = arrayListOf(
            MediaFile(0, 900, "Show/Show.S01E02.srt"),
            MediaFile(1, 100, "Show/Show.S01E02.sample.mkv"),
            MediaFile(2, 500, "Show/Show.S01E02.mkv"),
            MediaFile(3, 800, "Show/Show.S01E03.mkv"),
        )
        // For S01E02 the 900-byte .srt is skipped as not video, and of the two matching videos the
        // larger one, at 500, wins over the 100-byte sample.
        assertEquals(2, EpisodeFileMatcher.selectBestMatch(files, 1, 2).index)
        // No file names season 2, and the test expects the sample at index 1.
        assertEquals(1, EpisodeFileMatcher.selectBestMatch(files, 2, 2).index)
        // With no season or episode the largest video wins: index 3 at 800, since the 900-byte
        // subtitle is not a video.
        assertEquals(3, EpisodeFileMatcher.selectBestMatch(files, null, null).index)
    }
}
