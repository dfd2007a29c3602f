/*
 * Tests SourceCache's cache directory, its thirty-day cleanup and fetch. deleteStaleFiles removes
 * a 31-day-old entry file, keeping a 29-day-old one and an equally old non-entry file; fetching a
 * key then leaves no file for it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
// PhoneApplication is not in the build yet: a plain Application hosts the cache.
@Config(application = Application.class)
public class SourceCacheTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static File write(File file, long ageMs) throws Exception {
        Files.write(file.toPath(), "{}".getBytes());
        // Backdates the file so its age counts. setLastModified returns false on failure, which
        // would make the age checks meaningless.
        assertTrue(file.setLastModified(System.currentTimeMillis() - ageMs));
        return file;
    }

    @Test
    public void entriesOlderThanThirtyDaysAreDroppedAndARemovedKeyLosesItsFile() throws Exception {
        SourceCache cache = new SourceCache(app);
        assertEquals(new File(app.getFilesDir(), "sources"), cache.getCacheDir());
        // mkdirs returns true only when it creates the directory, so the constructor must not have
        // made it.
        assertTrue(cache.getCacheDir().mkdirs());
        // 29 days is 2,505,600,000 ms, under the cutoff; the next line's 31 days, 2,678,400,000
        // ms, is over it.
        File fresh = write(cache.fileFor("kp|1|0|0"), 29L * 86_400_000L);
        File stale = write(cache.fileFor("kp|2|0|0"), 31L * 86_400_000L);
        File other = write(new File(cache.getCacheDir(), "notes.txt"), 31L * 86_400_000L);
        // The file name is the key's SHA-1 in hex.
        assertEquals(40 + ".json".length(), fresh.getName().length());

        cache.deleteStaleFiles();
        assertTrue(fresh.exists());
        assertFalse(stale.exists());
        assertTrue(other.exists());

        Suspend.run(c -> cache.fetch("kp|1|0|0", c));
        assertFalse(fresh.exists());
    }
}
