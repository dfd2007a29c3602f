/*
 * Checks SafDocumentHelper.copyDocument against a ContentProvider that maps document ids to paths
 * under a temporary folder. The test registers it under the "test.folders" authority, writes an
 * episode into the app's external files and exports it into the "Movies" tree. It checks that the
 * two callbacks see the new document URI in order and that the bytes match. A second file, shorter
 * than its CacheEntry size, must raise an IOException and leave no document behind, which relies
 * on the provider's delete branch.
 */
package unnamed

import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.content.pm.ProviderInfo
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.provider.DocumentsContract
import android.provider.DocumentsContract.Document
import java.io.File
import java.io.IOException
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A finished download exported by SafDocumentHelper.copyDocument into a folder picked as a tree URI. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ExportTest {
    /**
     * A documents provider over a local folder, as the system picker's would be (a plain provider
     * answering the document calls, since Robolectric's resolver queries in the pre-O form that
     * DocumentsProvider refuses).
     */
    class FolderProvider : ContentProvider() {
        companion object {
            /**
             * Set by each test before the provider is created; every provider call treats a
             * document id as a path relative to this folder. DownloadsTest uses it too.
             */
            lateinit var root: File
        }

        override fun onCreate() = true

        /**
         * Returns at most one row, and none when the mapped file is missing. Every requested
         * column gets the file name except the flags, and with no projection the only column is
         * the document id.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sortOrder: String?): Cursor {
            val file = File(root, DocumentsContract.getDocumentId(uri))
            val columns = projection ?: arrayOf(Document.COLUMN_DOCUMENT_ID)
            val cursor = MatrixCursor(columns)
            if (file.exists()) {
                cursor.addRow(columns.map {
                    when (it) {
                        // A directory advertises that documents may be created in it; a plain file
                        // reports no flags.
                        Document.COLUMN_FLAGS -> if (file.isDirectory) Document.FLAG_DIR_SUPPORTS_CREATE else 0
                        else -> file.name
                    }
                }.toTypedArray())
            }
            return cursor
        }

        /**
         * Handles the two document calls the export needs. "android:deleteDocument" deletes the
         * mapped file; any other method is treated as a create. For a create, the new id is the
         * parent id, a slash and the display name, e.g. "Movies" and "Tikhiy.Bereg.S01E02.mp4"
         * give "Movies/Tikhiy.Bereg.S01E02.mp4". It makes an empty file there and returns a URI
         * built on the tree.
         */
        override fun call(method: String, arg: String?, extras: Bundle?): Bundle {
            val uri = extras!!.getParcelable("uri", Uri::class.java)!!
            val id = DocumentsContract.getDocumentId(uri)
            if (method == "android:deleteDocument") {
                File(root, id).delete()
                return Bundle()
            }
            val created = id + "/" + extras.getString(Document.COLUMN_DISPLAY_NAME)
            File(root, created).createNewFile()
            return Bundle().apply { putParcelable("uri", DocumentsContract.buildDocumentUriUsingTree(uri, created)) }
        }

        /**
         * Opens the mapped file with the mode string parsed by ParcelFileDescriptor, so the
         * helper's writes land directly in the temporary folder.
         */
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(File(root, DocumentsContract.getDocumentId(uri)), ParcelFileDescriptor.parseMode(mode))

        /**
         * The remaining abstract members are not used by the document calls, so they answer null
         * or 0.
         */
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    @Test
    fun aFinishedFileIsCopiedIntoTheChosenFolderAndAShortOneLeavesNoDocument() {
        val app = RuntimeEnvironment.getApplication()
        FolderProvider.root = Files.createTempDirectory("picked").toFile()
        File(FolderProvider.root, "Movies").mkdirs()
        Robolectric.buildContentProvider(FolderProvider::class.java).create(ProviderInfo().apply {
            authority = "test.folders"
        })
        // The tree's root document id is "Movies", the folder created above.
        val tree = DocumentsContract.buildTreeDocumentUri("test.folders", "Movies")
        val dir = File(app.getExternalFilesDir(null), "Tikhiy Bereg")
        val bytes = File("stubs/server/data/torrents/Tikhiy Bereg/Season 1/Tikhiy.Bereg.S01E02.mp4").readBytes()
        File(dir, "Season 1").mkdirs()
        File(dir, "Season 1/Tikhiy.Bereg.S01E02.mp4").writeBytes(bytes)
        // The expected size equals the real length, so this copy counts as complete.
        val entry = CacheEntry("Season 1/Tikhiy.Bereg.S01E02.mp4", bytes.size.toLong())
        val download = Download("7b4c98bb-1-2", 101L, "Тихий берег", null, 1, 2, "magnet:?xt=urn:btih:7b4c98bb307fb463b29648967b4076177d91c64d",
            "7b4c98bb307fb463b29648967b4076177d91c64d", "WEB-DL", 1080, dir.path, "Память приставки", null, 0L, DownloadStatus.DONE, null,
            listOf(entry), bytes.size.toLong(), bytes.size.toLong(), tree.toString(), emptyMap<String, String>(), true, null, emptyList<String>())
        val helper = SafDocumentHelper(app, 0.toByte())
        val events = ArrayList<String>()

        // The Sink and Reader callbacks record the URI they receive, so the events list shows
        // their call order.
        runBlocking { helper.copyDocument(download, entry, Sink { events += "created $it" }, Reader { events += "copied $it" }) }

        val exported = File(FolderProvider.root, "Movies/Tikhiy.Bereg.S01E02.mp4")
        // Tree "Movies" with document id "Movies/Tikhiy.Bereg.S01E02.mp4", the slash encoded as
        // %2F.
        val uri = Uri.parse("content://test.folders/tree/Movies/document/Movies%2FTikhiy.Bereg.S01E02.mp4")
        assertEquals(listOf("created $uri", "copied $uri"), events)
        println("exported ${download.title} to $uri: ${exported.length()} bytes, equal to the download: ${exported.readBytes().contentEquals(bytes)}")
        assertArrayEquals(bytes, exported.readBytes())

        // a file shorter than its expected size is refused and its new document removed
        val short = CacheEntry("Season 1/Tikhiy.Bereg.S01E01.mp4", 40000L)
        // 100 bytes against the 40000 expected makes the file short.
        File(dir, short.relativePath).writeBytes(ByteArray(100))
        try {
            runBlocking { helper.copyDocument(download, short, Sink { }, Reader { }) }
            throw AssertionError("a short file was exported")
        } catch (e: IOException) {
            assertEquals("Скачанный файл отсутствует или неполный", e.message)
        }
        // The document created for the short file is gone, removed through the provider's delete
        // branch.
        assertFalse(File(FolderProvider.root, "Movies/Tikhiy.Bereg.S01E01.mp4").exists())
    }
}
