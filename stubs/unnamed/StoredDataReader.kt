// Stand-in for the DataStore serializer's readFrom under the renamed name StoredDataReader.read;
// the app's one store holds preferences, so the served PreferencesSerializer reads them.
package unnamed

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.PreferencesSerializer
import java.io.InputStream
import okio.buffer
import okio.source

object StoredDataReader {
    suspend fun read(stream: InputStream): Preferences = PreferencesSerializer.readFrom(stream.source().buffer())
}
