package unnamed

import android.content.Context
import android.net.Uri
import android.os.CancellationSignal
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Reads and checks the picked file with FileLoadTask on LocalVideoLoader's IO threads. Cancelling
 * the call cancels the read through the signal.
 */
internal suspend fun readLocalVideo(context: Context, uri: Uri): LoadSuccess =
    suspendCancellableCoroutine { continuation ->
        val signal = CancellationSignal()
        continuation.invokeOnCancellation { signal.cancel() }
        LocalVideoLoader.ioExecutor.execute(
            FileLoadTask(context, signal, uri, AtomicReference<Any?>(), CancellableAdapter(continuation), null)
        )
    }
