// Stand-in for androidx.datastore.preferences.core.MutablePreferences under the renamed name
// MutableStore: it carries the real preferences (a final class) inside a DataStore edit and hands
// each call on. values is its live map (preferencesMap), which a PreferenceKey looks keys up in.
package unnamed;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import java.util.Map;

public final class MutableStore {
    public final MutablePreferences preferences;
    public final Map values;

    public MutableStore(MutablePreferences preferences) {
        this.preferences = preferences;
        this.values = preferences.getPreferencesMap$datastore_preferences_core();
    }

    public Object get(PreferenceKey key) {
        return preferences.get(key.key);
    }

    public void set(PreferenceKey key, Object value) {
        preferences.set(key.key, value);
    }

    public void set(Preferences.Key key, Object value) {
        preferences.set(key, value);
    }

    public void put(PreferenceKey key, Object value) {
        preferences.setUnchecked$datastore_preferences_core(key.key, value);
    }

    public Object remove(PreferenceKey key) {
        return preferences.remove(key.key);
    }
}
