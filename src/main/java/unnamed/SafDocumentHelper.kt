package unnamed

import android.content.Context
import android.content.Intent
import android.content.res.AssetFileDescriptor
import android.graphics.Paint
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.ParcelFileDescriptor
import android.provider.DocumentsContract
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import java.io.FileNotFoundException
import java.io.IOException
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

/**
 * Storage Access Framework helpers for exporting files into a user-chosen folder.
 * Also acts as a codec adapter factory and as a background loader for emoji data.
 */
class SafDocumentHelper : MediaAdapterFactory, StartupInitializer {

    @JvmField
    val context: Context

    constructor(context: Context, variant: Byte) {
        // Storing the application context keeps this helper from holding on to an Activity.
        this.context = context.applicationContext
    }

    constructor(context: Context, marker: Char) {
        this.context = context
    }

    companion object {
        /**
         * Returns the support flags for decoding the image MIME type of [format].
         */
        @JvmStatic
        fun getFormatSupport(format: TrackFormat): Int {
            val mimeType = format.sampleMimeType
            if (mimeType != null && MimeTypes.isImage(mimeType)) {
                when (format.sampleMimeType) {
                    "image/avif" -> if (Build.VERSION.SDK_INT >= 34) {
                        return CapabilityFlags.create(4, 0, 0, 0)
                    }
                    "image/heic", "image/heif", "image/jpeg", "image/webp", "image/bmp", "image/png" ->
                        return CapabilityFlags.create(4, 0, 0, 0)
                }
                return CapabilityFlags.create(1, 0, 0, 0)
            }
            // Types that are not images get all-zero flags.
            return CapabilityFlags.create(0, 0, 0, 0)
        }
    }

    override fun createAdapter(configuration: SampleInput): MediaCodecAdapter {
        // The asynchronous adapter is used on API 31+ or when this feature is present. Otherwise
        // the default factory is used.
        val shouldUseAsync = Build.VERSION.SDK_INT >= 31 || context.packageManager.hasSystemFeature("com.amazon.hardware.tv_screen")

        if (!shouldUseAsync) {
            return DefaultAdapterFactory(5).createAdapter(configuration)
        }

        val trackType = MimeTypes.getTrackType(configuration.format.sampleMimeType)
        Log.d("DMCodecAdapterFactory", "Creating an asynchronous MediaCodec adapter for track type ${Util.getTrackTypeString(trackType)}")

        val asyncAdapterFactory = AsyncAdapterFactory(CodecThreadPlan(trackType, 0), CodecThreadPlan(trackType, 1))

        asyncAdapterFactory.synchronizeCodecInteractions = true

        return asyncAdapterFactory.createAdapter(configuration)
    }

    override fun initialize(callback: Configuration2) {
        val factory = NamedThreadFactory("EmojiCompatInitializer", 0)
        val queue = LinkedBlockingDeque<Runnable>()
        // The pool has no core threads and at most one worker. The worker exits after 15 s idle,
        // so no thread stays alive after loading.
        val executor = ThreadPoolExecutor(0, 1, 15L, TimeUnit.SECONDS, queue, factory)
        executor.allowCoreThreadTimeOut(true)
        executor.execute(LoaderTask(this, callback, executor, 2))
    }

    /**
     * Copies the cached file of [record] from [cache] to the user-chosen export folder.
     *
     * Handles:
     * - export folder availability
     * - URI resolution
     * - safe filename + MIME type
     * - document creation
     * - Java I/O copy
     *
     * [onCreated] receives the created document URI before the copy starts,
     * [onCopied] receives it after the copy has finished.
     */
    suspend fun copyDocument(
        cache: DiskCache,
        record: CacheRecord,
        onCreated: Sink,
        onCopied: Reader
    ) {
        val treeUriStr = cache.exportTreeUri ?: run {
            Assertions.fail("Required value was null.")
            return
        }

        val treeUri = Uri.parse(treeUriStr)
        // resolveTreeUri has already reported why the folder is unusable.
        val resolvedTree = resolveTreeUri(treeUri) ?: return

        val resolver = context.contentResolver
        val rawName = record.fileName
        // Both separators are stripped so the name cannot carry path parts. For example,
        // "a/b\\c.txt" becomes "c.txt".
        val safeName = rawName.substringAfterLast('/')
            .substringAfterLast('\\')

        // A name without a dot gives an empty extension, which falls back to
        // application/octet-stream.
        val ext = safeName.substringAfterLast('.', "").lowercase()
        val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext) ?: "application/octet-stream"

        val destUri = DocumentsContract.createDocument(
            resolver,
            resolvedTree,
            mimeType,
            safeName
        ) ?: run {
            ErrorUtils.fail("Не удалось создать файл в выбранной папке")
            return
        }

        // Copy the payload from the internal cache into the created document.
        // On failure the partially written document is removed before rethrowing.
        try {
            // onCreated runs inside the try, so if it throws, the new document is also deleted.
            onCreated.invoke(destUri)

            val sourceFile = cache.resolveFile(record)
            val totalBytes = record.expectedSize

            // A missing or too short source is rejected before anything is written. A longer
            // source passes this check.
            if (!sourceFile.isFile || sourceFile.length() < totalBytes) {
                throw IOException("Скачанный файл отсутствует или неполный")
            }

            sourceFile.inputStream().use { input ->
                resolver.openOutputStream(destUri, "w")?.use { output ->
                    val buf = ByteArray(256 * 1024)
                    var written = 0L
                    while (written < totalBytes) {
                        // Cancellation is checked once per chunk. The resulting exception reaches
                        // the catch block, so the partial document is deleted.
                        CoroutineUtils.ensureActive(coroutineContext)
                        // Each read is capped so the copy never goes past expectedSize. For
                        // example, 300 KiB is copied as 256 KiB and then 44 KiB. A source file
                        // longer than expectedSize is therefore cut at expectedSize.
                        val chunk = minOf(buf.size.toLong(), totalBytes - written).toInt()
                        val read = input.read(buf, 0, chunk)
                        // Reaching end of stream before expectedSize bytes means the source shrank
                        // during the copy.
                        if (read < 0) throw IOException("Скачанный файл неполный")
                        output.write(buf, 0, read)
                        written += read
                    }
                } ?: throw IOException("Нет доступа к выбранной папке")
            }

            onCopied.invoke(destUri)
        } catch (t: Throwable) {
            // NonCancellable lets the cleanup run even when the failure is a cancellation. Without
            // it, the delete could be skipped and a partial document would stay in the user's
            // folder.
            withContext(NonCancellable + Dispatchers.IO) {
                deleteDocument(destUri.toString())
            }
            // The original exception is rethrown after cleanup. The result of deleteDocument is
            // not used.
            throw t
        }
    }

    /**
     * Deletes an existing SAF document identified by [uriString].
     *
     * Returns true if the document no longer exists (either it was deleted
     * or it was already missing).
     */
    fun deleteDocument(uriString: String): Boolean {
        val resolver = context.contentResolver
        return runCatching {
            val uri = Uri.parse(uriString)
            val deleted = DocumentsContract.deleteDocument(resolver, uri)
            if (deleted) true else isDocumentMissing(uri)
        }.recoverCatching { e ->
            if (e is FileNotFoundException) {
                val uri = Uri.parse(uriString)
                isDocumentMissing(uri)
            } else {
                throw e
            }
        }.getOrDefault(false)
    }

    /**
     * Resolves a tree URI selected from the system folder picker to its root
     * document and checks that new documents can be created in it. Otherwise
     * reports a human-readable message through [Assertions.fail].
     */
    fun resolveTreeUri(uri: Uri): Uri? {
        if (uri.scheme != "content" || !DocumentsContract.isTreeUri(uri)) {
            Assertions.fail("Выберите папку через системный диалог")
            return null
        }
        val treeDocId = DocumentsContract.getTreeDocumentId(uri)
        val docUri = DocumentsContract.buildDocumentUriUsingTree(uri, treeDocId)

        val flags = context.contentResolver.query(
            docUri,
            arrayOf(DocumentsContract.Document.COLUMN_FLAGS),
            null,
            null,
            null
        )?.use { cursor: android.database.Cursor ->
            if (cursor.moveToFirst()) cursor.getInt(0) else 0
        } ?: 0

        // Flags default to 0 when the cursor is null or empty, so such folders are rejected.
        if ((flags and DocumentsContract.Document.FLAG_DIR_SUPPORTS_CREATE) != 0) {
            return docUri
        }

        Assertions.fail("В эту папку нельзя сохранять. Выберите другую")
        return null
    }

    /**
     * Checks whether the document at [uriString] is at least [minLength] bytes
     * long. Any unexpected error is treated as false.
     */
    fun hasEnoughSpace(uriString: String, minLength: Long): Boolean {
        return runCatching {
            val uri = Uri.parse(uriString)
            context.contentResolver.openAssetFileDescriptor(uri, "r")?.use { afd: AssetFileDescriptor ->
                val fileSize = afd.length
                // AssetFileDescriptor reports UNKNOWN_LENGTH (-1) when the provider does not know
                // the size, so the size is taken from the file descriptor instead.
                if (fileSize < 0) {
                    val pfd: ParcelFileDescriptor = afd.parcelFileDescriptor
                    val st = pfd.statSize
                    st >= minLength
                } else {
                    fileSize >= minLength
                }
            } ?: false
        }.getOrDefault(false)
    }

    /**
     * Returns a human-readable display name for the folder URI, or a generic
     * fallback if the system does not provide one.
     */
    fun getDisplayName(uri: Uri): String {
        val tree = resolveTreeUri(uri) ?: return "Выбранная папка"
        val resolver = context.contentResolver
        return resolver.query(
            tree,
            arrayOf(OpenableColumns.DISPLAY_NAME),
            null,
            null,
            null
        )?.use { cursor: android.database.Cursor ->
            if (cursor.moveToFirst()) cursor.getString(0) else null
        }?.takeIf { it.isNotBlank() } ?: "Выбранная папка"
    }

    fun createTypeface(font: FontRequest?): Typeface? {
        val requestMain = font as? FontRequest ?: return null
        val ctx = context
        val base = FontLoader.load(requestMain, ctx) ?: return null

        val args = requestMain.variationSettings.settings
        if (args.isEmpty()) {
            return base
        }

        // One Paint per thread is reused to apply the variation settings.
        val paintHolder = PaintHolder.threadPaint
        // One Paint is reused per thread. Its variation settings are cleared before the base
        // typeface is set, so settings from an earlier call do not carry over.
        var paint = paintHolder.get()
        if (paint == null) {
            paint = Paint()
            paintHolder.set(paint)
        }
        paint.apply {
            fontVariationSettings = null
            typeface = base
        }

        val cancellationSignal = FontProviders.fromContext(ctx)
        val oat = if (Build.VERSION.SDK_INT >= 31) {
            val adjustment = ctx.resources.configuration.fontWeightAdjustment
            // Int.MAX_VALUE is treated as no weight adjustment.
            if (adjustment == 2147483647) 0 else adjustment
        } else {
            0
        }

        val variationSettings = if (oat == 0) {
            FontVariations.join(args, null, FontCallback(cancellationSignal), 31)
        } else {
            // The adjustment is added to 400 and clamped to 1..1000. For example, 300 gives 700
            // and -500 gives 1.
            val weight = Clamp.clamp(oat + 400f, 1f, 1000f)
            FontVariations.join(args, null, FontCallback(cancellationSignal), 31) + ",'wght' $weight"
        }

        paint.fontVariationSettings = variationSettings
        // The typeface is read back after the settings are applied, so it carries the variation.
        return paint.typeface
    }

    /**
     * Checks whether the document [uri] inside a tree is gone while the
     * tree's root document is still reachable.
     */
    fun isDocumentMissing(uri: Uri): Boolean {
        val resolver = context.contentResolver
        if (!DocumentsContract.isTreeUri(uri)) return false

        val treeDocId = DocumentsContract.getTreeDocumentId(uri)
        val parentUri = DocumentsContract.buildDocumentUriUsingTree(uri, treeDocId)

        val projection = arrayOf(DocumentsContract.Document.COLUMN_DOCUMENT_ID)

        // If the tree root cannot be queried, the answer is false. A revoked permission or
        // unreachable volume is then not taken as proof that the document was deleted.
        val exists = resolver.query(parentUri, projection, null, null, null)?.use { cursor: android.database.Cursor ->
            cursor.moveToFirst()
        } ?: return false

        if (!exists) return false

        return try {
            // A null cursor counts as not missing. FileNotFoundException or an empty result counts
            // as missing.
            resolver.query(uri, projection, null, null, null)?.use { cursor: android.database.Cursor ->
                !cursor.moveToFirst()
            } ?: false
        } catch (e: FileNotFoundException) {
            true
        }
    }

    /**
     * Checks if SAF file at [uriString] can be opened for reading (readability only).
     */
    fun canOpen(uriString: String): Boolean {
        return runCatching {
            val uri = Uri.parse(uriString)
            context.contentResolver.openAssetFileDescriptor(uri, "r")?.use { afd: AssetFileDescriptor ->
                true
            } ?: false
        }.getOrDefault(false)
    }


    /**
     * Takes a persistable read/write SAF permission for [uri] and checks that it
     * was actually granted.
     */
    fun takePermission(uri: Uri) {
        // Try to take a persistable permission once; if this fails, the folder
        // does not support persistent access.
        try {
            context.contentResolver.takePersistableUriPermission(
                uri,
                (Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            )
        } catch (e: SecurityException) {
            // The SecurityException is kept as the cause.
            throw IOException(
                "Папка не разрешает постоянный доступ. Выберите папку в памяти устройства или на SD-карте",
                e
            )
        }

        val perms = context.contentResolver.persistedUriPermissions

        // The exact URI must be listed with both read and write access. A grant with only one of
        // them counts as a failure.
        val ok = perms.any { it.uri == uri && it.isReadPermission && it.isWritePermission }
        if (!ok) {
            Assertions.fail("Папка не разрешает постоянный доступ. Выберите папку в памяти устройства или на SD-карте")
        }
    }
}
