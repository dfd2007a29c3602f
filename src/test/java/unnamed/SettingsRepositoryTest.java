/*
 * Exercises SettingsRepository against the app's preferences DataStore under Robolectric, calling
 * its suspend functions from Java through Suspend.run. Where persistence matters, values are
 * written with one repository and read back with a new one, so a check never rests on state the
 * writer holds. The tests cover catalogue filter defaults and their reset, the parental PIN
 * compared with its stored hash, and a server URL accepted only over https. A last test runs the
 * one-time catalogue seeding twice over a user's own edits and checks the result stays the same.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKt;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
// PhoneApplication is not in the build yet: a plain Application hosts the settings.
@Config(application = Application.class)
public class SettingsRepositoryTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void catalogueDefaultsWrittenAreReadByANewRepository() throws Exception {
        SettingsRepository writer = new SettingsRepository(app);
        CatalogFilters filters = new CatalogFilters(Arrays.asList(28, 12), Arrays.asList(27), Arrays.asList("RU"), Arrays.asList("US"), "year", "all", false);
        Suspend.run(c -> writer.saveCatalogDefaults(filters, 1000L, c));

        // A new repository reads the filters, so the values must come from the DataStore rather
        // than from the writer.
        CatalogFilters read = Suspend.run(c -> new SettingsRepository(app).getCatalogFilters(c));
        System.out.println("catalogue defaults read back: " + read);
        assertEquals(filters.getExcludeGenres(), read.getExcludeGenres());
        assertEquals(Arrays.asList(28, 12), read.getIncludeGenres());
        assertEquals("year", read.getOrder());
        assertFalse(read.getReleasedOnly());

        // Reset brings back the built-in defaults.
        Suspend.run(c -> writer.resetCatalogFilters(c));
        // After reset the built-in defaults come back: order rating_imdb, period recent and
        // releasedOnly true.
        CatalogFilters reset = Suspend.run(c -> writer.getCatalogFilters(c));
        assertEquals("rating_imdb", reset.getOrder());
        assertEquals("recent", reset.getPeriod());
        assertTrue(reset.getReleasedOnly());
    }

    @Test
    public void parentalPinIsCheckedAgainstTheStoredHash() throws Exception {
        SettingsRepository settings = new SettingsRepository(app);
        // With no PIN stored, 1234 is refused; the Boolean casts unbox the Object that Suspend.run
        // returns.
        assertFalse((Boolean) Suspend.run(c -> settings.isParentalPinValid("1234", c)));
        Suspend.run(c -> settings.setParentalPin("1234", c));
        // A new repository accepts the right code, so the check compares against the persisted
        // hash.
        assertTrue((Boolean) Suspend.run(c -> new SettingsRepository(app).isParentalPinValid("1234", c)));
        assertFalse((Boolean) Suspend.run(c -> settings.isParentalPinValid("4321", c)));
    }

    @Test
    public void serverUrlIsSetOnlyForHttpsAndResetToTheDefault() throws Exception {
        SettingsRepository settings = new SettingsRepository(app);
        // Surrounding spaces and the trailing slash are trimmed from an https URL before it is
        // stored.
        Suspend.run(c -> settings.setServerUrl(" https://media.test/ ", c));
        assertEquals("https://media.test", Suspend.run(c -> new SettingsRepository(app).getServerUrl(c)));
        // A plain http URL is ignored and the earlier https value stays.
        Suspend.run(c -> settings.setServerUrl("http://plain.test", c));
        assertEquals("https://media.test", Suspend.run(c -> settings.getServerUrl(c)));
        // An empty string resets the URL to the built-in default server.
        Suspend.run(c -> settings.setServerUrl("", c));
        String url = Suspend.run(c -> settings.getServerUrl(c));
        System.out.println("server URL after reset: " + url);
        assertEquals("https://media-server.example", url);
    }

    @Test
    public void catalogueSeedingRunTwiceKeepsARemovedIdRemoved() throws Exception {
        SettingsRepository settings = new SettingsRepository(app);
        // The DataStore the repository writes to, edited directly here to set up a user's earlier
        // choices.
        DataStore<Preferences> store = SettingsDataStoreKt.getDataStore(app);
        // The user removed id 67 and keeps id 5 before the one-time additions of 67 and 74 run.
        Suspend.run(c -> PreferencesKt.edit(store, (prefs, cont) -> {
            ((MutablePreferences) prefs).set(SettingsRepository.REMOVED_IDS.key, new HashSet<>(Arrays.asList("67")));
            ((MutablePreferences) prefs).set(SettingsRepository.SECONDARY_IDS.key, new HashSet<>(Arrays.asList("5")));
            return null;
        }, c));
        // Running the seeding twice checks it is idempotent: 74 is added once, 67 stays out
        // because it is in the removed set, and the user's 5 is kept.
        for (int run = 0; run < 2; run++) {
            // AppCoroutine label 13 is the seeding's DataStore edit body.
            Suspend.run(c -> PreferencesKt.edit(store, (prefs, cont) -> new AppCoroutine(settings, null, (byte) 13)
                    .invoke(new MutableStore((MutablePreferences) prefs), ContinuationAdapter.asContinuation(cont)), c));
        }
        // first takes the current snapshot of the data flow and ends the collection.
        Preferences read = Suspend.run(c -> kotlinx.coroutines.flow.FlowKt.first(store.getData(), c));
        Object secondary = read.get(SettingsRepository.SECONDARY_IDS.key);
        System.out.println("secondary ids after seeding twice: " + secondary);
        assertEquals(new HashSet<>(Arrays.asList("5", "74")), secondary);
    }
}
