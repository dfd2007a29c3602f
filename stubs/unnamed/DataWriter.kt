// Stand-in for the DataStore serializer's writeTo under the renamed name DataWriter.write; the
// app's one store holds preferences, so the served PreferencesSerializer writes them.
package unnamed

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.PreferencesSerializer
import okio.buffer
import okio.sink

object DataWriter {
    suspend fun write(value: Any?, sink: FileSink) {
        val buffered = sink.sink().buffer()
        PreferencesSerializer.writeTo(value as Preferences, buffered)
        buffered.flush()
    }
}
