package unnamed

import android.app.Application
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
// PhoneApplication is not in the build yet: a plain Application hosts the settings.
@Config(application = Application::class)
class ScopedJobRunnerTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    /** The settings file that the served DataStore writes reads back through the read scope. */
    @Test
    fun readScopeReadsTheStoredSettings() = runBlocking {
        val quality = stringPreferencesKey("video_quality")
        app.dataStore.edit { it[quality] = "720p" }
        val file = File(app.filesDir, "datastore/settings.preferences_pb")

        val read = scopedJobRunner(ManagedScope(file, Dispatchers.IO))
        println("settings read through the scope: $read")
        assertEquals("720p", read!![quality])
        // A missing file gives the defaults: no settings.
        assertEquals(emptyPreferences(), scopedJobRunner(ManagedScope(File(app.filesDir, "none.preferences_pb"), Dispatchers.IO)))

        val closed = ManagedScope(file, Dispatchers.IO).apply { closed.set(true) }
        try {
            scopedJobRunner(closed)
            fail()
        } catch (e: IllegalStateException) {
            assertEquals("This scope has already been closed.", e.message)
        }
    }
}
