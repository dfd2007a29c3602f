// Stand-in for androidx.datastore.preferences.core.Preferences under the renamed name SliceEntry:
// what a read of the settings file gives. The served class is used as it is.
package unnamed

typealias SliceEntry = androidx.datastore.preferences.core.Preferences
