// Stand-in for the constructor of androidx.datastore.preferences.core.MutablePreferences (empty,
// frozen or not) under the renamed name StoredSettings; the served constructor is internal, so the
// served emptyPreferences() (a frozen empty one) and mutablePreferencesOf() give it.
package unnamed

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.mutablePreferencesOf

fun StoredSettings(startFrozen: Boolean): Preferences =
    if (startFrozen) emptyPreferences() else mutablePreferencesOf()
