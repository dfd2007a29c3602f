// Stand-in for androidx.datastore.preferences.core.Preferences.Key under the renamed name PrefKey;
// the same thing as PreferenceKey.
package unnamed;

import androidx.datastore.preferences.core.Preferences;

public final class PrefKey extends PreferenceKey {
    public PrefKey(Preferences.Key key) {
        super(key);
    }
}
