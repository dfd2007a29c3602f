/*
 * Writes a 3000-byte file under the app's external files folder, runs the share coroutine on it
 * directly and checks the chooser Intent that Robolectric recorded. The inner SEND Intent must
 * carry a content URI with the folder's space percent-encoded, the video/mp4 type and the
 * read-grant flag. Reading that URI through the ContentResolver must return the same bytes.
 */
package unnamed

import android.app.Application
import android.content.Intent
import android.net.Uri
import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A downloaded file shared by AppCoroutine label 27 through the manifest's FileProvider. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FileSharingTest {
    @Test
    fun aDownloadedFileIsSentAsAContentUriThatReadsItsBytes() {
        val app = RuntimeEnvironment.getApplication()
        val file = File(app.getExternalFilesDir(null), "Tikhiy Bereg/Tikhiy.Bereg.S01E01.mp4")
        file.parentFile!!.mkdirs()
        // Byte values 0 to 255, repeating; a truncated or shifted copy fails the comparison at the
        // end.
        val bytes = ByteArray(3000) { it.toByte() }
        file.writeBytes(bytes)

        // invokeSuspend is called on this thread with no coroutine scope, so the started activity
        // is already recorded when the next line reads it.
        AppCoroutine(AppHolder(app), file, null, 27.toByte()).invokeSuspend(UnitValue.INSTANCE)

        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        val uri = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals("content://net.gusmovie.app/downloads/Tikhiy%20Bereg/Tikhiy.Bereg.S01E01.mp4", uri.toString())
        assertEquals("video/mp4", send.type)
        // Masking checks only the read-grant bit, because other flags may also be set.
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, send.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION)
        assertArrayEquals(bytes, app.contentResolver.openInputStream(uri)!!.use { it.readBytes() })
    }
}
