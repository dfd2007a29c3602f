/*
 * Works out a display name for the chosen Uri and validates the file in stages: by name alone,
 * then by name with the resolver's MIME type, then by the first bytes of its content. It publishes
 * a LoadSuccess or Failure to stateHolder, but only while stateHolder still reports Loading. The
 * signal is checked between steps so a cancel stops the work early. The opened descriptor is
 * parked in pendingDescriptor so the finally block can still close it when any later step throws.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.net.Uri;
import android.os.CancellationSignal;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReference;

/** Background worker that loads and validates the selected file. */
public final class FileLoadTask implements Runnable {
    public final Context context;
    public final CancellationSignal cancellationSignal;
    public final Uri uri;
    public final AtomicReference pendingDescriptor;
    /**
     * Tested with u() for Loading before each k() call, so a result never replaces a state that
     * has already moved on.
     */
    public final zx stateHolder;
    public FileLoadTask(Context context, CancellationSignal cancellationSignal, Uri uri, AtomicReference pendingDescriptor, zx stateHolder, jg0 scope) {
        this.context = context; this.cancellationSignal = cancellationSignal; this.uri = uri; this.pendingDescriptor = pendingDescriptor; this.stateHolder = stateHolder;
    }

    @Override public void run() {
        Context ctx = context; CancellationSignal signal = cancellationSignal; Uri currentUri = uri; AtomicReference descriptorRef = pendingDescriptor; zx state = stateHolder;
        try {
                    ContentResolver resolver = ctx.getContentResolver();
                    signal.throwIfCanceled();
                    String fileName = null;
                    // For file Uris the name is the last path component; a null path gives an
                    // empty name.
                    if (e12.i(currentUri.getScheme(), "file")) {
                        String filePath = currentUri.getPath();
                        fileName = new File(filePath != null ? filePath : "").getName();
                    } else {
                        // Other schemes ask the provider for OpenableColumns.DISPLAY_NAME, and the
                        // query can be cancelled through the signal.
                        Cursor cursor = resolver.query(currentUri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null, signal);
                        if (cursor != null) {
                            try {
                                if (cursor.moveToFirst()) fileName = cursor.getString(0);
                            } catch (Throwable cursorError) {
                                // On a cursor error the cursor goes to oc0.o with the error before
                                // the error is rethrown.
                                oc0.o(cursor, cursorError);
                                throw cursorError;
                            }
                            cursor.close();
                        }
                    }
                    // Falls back to the Uri's last path segment when no name came from the path or
                    // the provider.
                    if (fileName == null) {
                        String path = currentUri.getLastPathSegment();
                        String segment = path != null ? path : "";
                        fileName = nl4.l0('/', segment, segment);
                    }
                    // The null MIME type makes this a name-only check, so a bad name fails before
                    // the resolver is asked for a type.
                    String staticValidationError = MediaFormats.validateFileType(fileName, null);
                    if (staticValidationError != null) throw new FileValidationException(staticValidationError);
                    signal.throwIfCanceled();
                    // Only content Uris report a MIME type; for other schemes this second check
                    // repeats the name-only check.
                    String mimeType = e12.i(currentUri.getScheme(), "content") ? resolver.getType(currentUri) : null;
                    String mimeTypeError = MediaFormats.validateFileType(fileName, mimeType);
                    if (mimeTypeError != null) throw new FileValidationException(mimeTypeError);
                    signal.throwIfCanceled();
                    AssetFileDescriptor descriptor = resolver.openAssetFileDescriptor(currentUri, "r", signal);
                    if (descriptor == null) throw new FileValidationException("Не удалось прочитать файл. Выберите его заново.");
                    // Stored before reading so the finally block can close it if the reads or
                    // checks throw.
                    descriptorRef.set(descriptor);
                    try {
                        signal.throwIfCanceled();
                        byte[] header;
                        FileInputStream input = descriptor.createInputStream();
                        try {
                            byte[] buffer = new byte[4096]; int total = 0;
                            // Fills up to 4096 bytes across short reads. Reads of 1000 and then
                            // 3096 bytes stop at 4096, while a 100-byte file stops at -1 with
                            // total 100. A zero-byte read throws so the loop cannot spin forever.
                            while (total < buffer.length) { signal.throwIfCanceled(); int count = input.read(buffer, total, buffer.length - total); if (count < 0) break; if (count == 0) throw new IOException("Поставщик файлов не возвращает данные"); total += count; }
                            // Trims the header to the bytes actually read, so a short file yields
                            // a shorter array.
                            header = Arrays.copyOf(buffer, total);
                        } catch (Throwable readError) {
                            oc0.o(input, readError);
                            throw readError;
                        }
                        oc0.o(input, null);
                        String signatureError = MediaFormats.checkVideoFormat(fileName, header);
                        if (signatureError != null) throw new FileValidationException(signatureError);
                        if (state.u() instanceof Loading) state.k(new LoadSuccess(currentUri, fileName, mimeType));
                    } catch (Throwable loadError) {
                        oc0.o(descriptor, loadError);
                        throw loadError;
                    }
                    descriptor.close();
        } catch (Exception exception) {
            // Cancellation and validation errors keep their own message. A SecurityException
            // becomes an access-denied message, and any other exception becomes a generic message
            // that lists the accepted formats.
            if (state.u() instanceof Loading) { if (!(exception instanceof CancellationException) && !(exception instanceof FileValidationException)) exception = exception instanceof SecurityException ? new FileValidationException("Нет доступа к файлу. Выберите его заново через «Открыть видео».") : new FileValidationException("Файл недоступен или повреждён. Выберите его заново. Выберите видео: MP4, MKV, WebM, AVI, MOV, 3GP, TS, MPEG/VOB или FLV. Для максимальной совместимости — MP4 с видео H.264 и звуком AAC."); state.k(new Failure(exception)); }
        } finally {
            // Close whatever descriptor is still pending; failures while closing are ignored.
            try {
                    // getAndSet(null) takes the descriptor out of the shared reference, so this
                    // block closes it at most once.
                    AssetFileDescriptor ownedDescriptor = (AssetFileDescriptor) descriptorRef.getAndSet(null);
                    if (ownedDescriptor != null) ownedDescriptor.close();
            } catch (Throwable ignored) {
            }
        }
    }
}
