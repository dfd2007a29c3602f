/*
 * DeletionLog keeps a string set of "id:deletedAt" entries per CacheKey in a Preferences
 * DataStore. Each set is stored under the name keyOf gives, and parseEntry reads its entries.
 * recordDeletion hands its edit to PruneSetEntriesLambda, deletedIds reads one snapshot of the
 * set, and clearDeletion rewrites the set without the given id.
 */
package unnamed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringSetPreferencesKey
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.first

/**
 * Deletions from the library, kept for the next sync: a string set per CacheKey holding one
 * "id:deletedAt" entry per removed id.
 */
class DeletionLog(private val store: DataStore<Preferences>) {
    suspend fun recordDeletion(key: CacheKey, id: Long, deletedAt: Long) {
        store.edit { prefs ->
            suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                val completion = object : Continuation2<Any?> {
                    override val context: CoroutineContext get() = continuation.context
                    override fun resumeWith(result: Result<Any?>) = continuation.resumeWith(result)
                }
                // The lambda runs as a suspending call inside the edit, and completion passes its
                // result back to the edit's continuation.
                PruneSetEntriesLambda(this, key, id, deletedAt, completion).invoke(MutableStore(prefs), completion)
            }
        }
    }

    /** The ids whose removal is recorded under key. */
    @Suppress("UNCHECKED_CAST")
    suspend fun deletedIds(key: CacheKey): List<Long> =
        (store.data.first()[keyOf(key).key as Preferences.Key<Set<String>>] ?: emptySet()).mapNotNull { parseEntry(it)?.first as Long? }

    suspend fun clearDeletion(key: CacheKey, id: Long) {
        store.edit { prefs ->
            val setKey = keyOf(key).key as Preferences.Key<Set<String>>
            // With no set stored under the key, nothing is written.
            val entries = prefs[setKey] ?: return@edit
            // Entries that don't parse have a null id, so they never match and stay in the set.
            prefs[setKey] = entries.filterNot { (parseEntry(it)?.first as Long?) == id }.toSet()
        }
    }

    companion object {
        @JvmStatic
        fun keyOf(key: CacheKey): PreferenceKey = PreferenceKey(stringSetPreferencesKey(key.name))

        /** "42:9000" gives (42, 9000); anything else gives null. */
        @JvmStatic
        fun parseEntry(entry: String): Header? {
            val id = entry.substringBefore(':').toLongOrNull() ?: return null
            // "42:9000:1" gives null here, because the text after the first ':' is "9000:1", which
            // does not parse as a Long.
            val deletedAt = entry.substringAfter(':', "").toLongOrNull() ?: return null
            return Header(id, deletedAt)
        }
    }
}
