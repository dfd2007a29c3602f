// Stand-in for androidx.datastore.preferences.core.Preferences.Key under the renamed name
// PreferenceKey: it carries the real key (a final class) and its name, and equals it, so that a map
// of the real preferences finds it.
package unnamed;

import androidx.datastore.preferences.core.Preferences;

public class PreferenceKey {
    public final Preferences.Key key;
    public final String name;

    public PreferenceKey(Preferences.Key key) {
        this.key = key;
        this.name = key.getName();
    }

    @Override
    public boolean equals(Object other) {
        return key.equals(other instanceof PreferenceKey ? ((PreferenceKey) other).key : other);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }
}
