// Stand-in for androidx.datastore.preferences.core.Preferences.Key under the renamed name
// PreferenceKey: it carries the real key (a final class) and its name.
package unnamed;

import androidx.datastore.preferences.core.Preferences;

public class PreferenceKey {
    public final Preferences.Key key;
    public final String name;

    public PreferenceKey(Preferences.Key key) {
        this.key = key;
        this.name = key.getName();
    }
}
