// Stand-in for androidx.datastore.preferences.core.MutablePreferences under the renamed name
// MutableStore: it carries the real preferences (a final class) inside a DataStore edit and hands
// each call on.
package unnamed;

import androidx.datastore.preferences.core.MutablePreferences;

public final class MutableStore {
    public final MutablePreferences preferences;

    public MutableStore(MutablePreferences preferences) {
        this.preferences = preferences;
    }

    public Object get(PreferenceKey key) {
        return preferences.get(key.key);
    }

    public void set(PreferenceKey key, Object value) {
        preferences.set(key.key, value);
    }
}
