package unnamed

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * Sign-in state beside the settings, in the same store: the pending device-login code (its JSON
 * text, written by AppCoroutine label 12) and the access token the API requests carry.
 */
class AuthStorage(private val context: Context) {
    /** The stored device code each time it changes; null when there is none. */
    @Suppress("UNCHECKED_CAST")
    val changes: Flow<String?> = context.dataStore.data.map { it[DEVICE_CODE.key as Preferences.Key<String>] }

    /** The access token each time it changes; null while signed out. */
    val tokens: Flow<String?> = context.dataStore.data.map { it[TOKEN] }.distinctUntilChanged()

    /** The access token, or null before sign-in. */
    suspend fun read(): String? = context.dataStore.data.first()[TOKEN]

    /** Stores the access token; null signs out and forgets the device's sign-in too. */
    suspend fun store(token: String?) {
        context.dataStore.edit {
            if (token == null) it.remove(TOKEN) else it[TOKEN] = token
            if (token == null) MutableStore(it).remove(DEVICE_CODE)
        }
    }

    /** An approved sign-in: the token, and the device's code through AppCoroutine label 12 (the presence loop's id). */
    suspend fun signIn(token: String, login: DeviceLogin) {
        context.dataStore.edit {
            it[TOKEN] = token
            AppCoroutine(login, null, 12).invoke(MutableStore(it), null)
        }
    }

    companion object {
        @JvmField val DEVICE_CODE = PrefKey(stringPreferencesKey("device_code"))
        @JvmField val TOKEN = stringPreferencesKey("auth_token")
    }
}
