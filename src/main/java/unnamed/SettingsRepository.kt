/*
 * Persists the app's user settings in a preferences DataStore and exposes them as Flows for the
 * catalogue, TV guide and player screens. Suspend setters each run one edit transaction, and typed
 * snapshots are read back with first(). Catalogue filters make a round trip: genre ids are stored
 * as decimal strings and parsed back with toIntSet, and readers fall back to fixed defaults for
 * any absent key. Construction also probes the device's memory class and launches a background
 * write that clears the adult-content flag.
 */
package unnamed

import android.app.ActivityManager
import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import java.security.MessageDigest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class SettingsRepository(val context: Context) {

    /**
     * False when no ActivityManager is available, so a missing service counts as a normal-memory
     * device.
     */
    val isLowRamDevice: Boolean

    // True when the device is not low-RAM and has at least 2.5 GB of memory.
    val hasLargeMemory: Boolean

    init {
        val activityManager = context.getSystemService(ActivityManager::class.java)
        isLowRamDevice = activityManager != null && activityManager.isLowRamDevice
        var largeMemory = false
        if (!isLowRamDevice) {
            val info = ActivityManager.MemoryInfo()
            // If the service lookup yields null, info is never filled, totalMem stays 0 and
            // hasLargeMemory stays false.
            context.getSystemService(ActivityManager::class.java)?.getMemoryInfo(info)
            if (info.totalMem >= 2500000000L) {
                largeMemory = true
            }
        }
        hasLargeMemory = largeMemory

        // Runs on every construction in its own scope and is not awaited, so the stored flag ends
        // up false whatever was saved before, and a read made right after construction may still
        // see the old value.
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
            context.dataStore.edit { p ->
                p[SHOW_EROTICA] = false
            }
        }
    }

    /**
     * Genres are parsed to ints, dropping any non-numeric entry, while countries stay strings;
     * absent keys give empty selections, "rating_imdb" order, "recent" period and releasedOnly
     * true.
     */
    val catalogPreferences: Flow<CatalogPreferences> =
        context.dataStore.data.map { prefs ->
            CatalogPreferences(
                genres = FilterSelection(
                    prefs[INCLUDE_GENRES].toIntSet(),
                    prefs[EXCLUDE_GENRES].toIntSet(),
                ),
                countries = FilterSelection(
                    prefs[INCLUDE_COUNTRIES].orEmpty(),
                    prefs[EXCLUDED_COUNTRIES].orEmpty(),
                ),
                order = CatalogOrder(prefs[DEFAULT_ORDER] ?: "rating_imdb"),
                period = CatalogPeriod(prefs[DEFAULT_PERIOD] ?: "recent"),
                releasedOnly = prefs[DEFAULT_RELEASED_ONLY] ?: true,
            )
        }

    /**
     * Reads false when the key was never written.
     */
    val showErotica: Flow<Boolean> =
        context.dataStore.data.map { it[SHOW_EROTICA] ?: false }

    /** The settings the TV guide reads: the TV zone's name and whether adult content shows. */
    val catalogDefaultsStore: Flow<AppSettings> =
        context.dataStore.data.map { AppSettings(it[TV_BROADCAST_ZONE], it[SHOW_EROTICA] ?: false) }

    /** The catalogue defaults as the catalogue reads them. */
    val settings: Flow<SettingsValue> = catalogPreferences.map { SettingsValue.from(it) }

    /** The player's settings. */
    val playerPreferences: Flow<PlayerPreferences> =
        context.dataStore.data.map { PlayerPreferences(it[MOBILE_DATA_720] ?: false, it[PLAYBACK_SPEED] ?: 1f, it[AUTOPLAY_NEXT_EPISODE] ?: true) }

    /**
     * Off until setAnimatedBackground stores true.
     */
    val animatedBackground: Flow<Boolean> =
        context.dataStore.data.map { it[ANIMATED_BACKGROUND] ?: false }

    init {
        context.dataStore.data
    }

    /**
     * All eight keys change in one edit transaction, so collectors of catalogPreferences see the
     * whole new filter set at once and never a half-written mix. The lists become sets, so
     * repeated ids collapse, and genre ids are stored as decimal strings for toIntSet to parse
     * back.
     */
    suspend fun saveCatalogDefaults(filters: CatalogFilters, changedAt: Long) {
        context.dataStore.edit { prefs ->
            prefs[INCLUDE_GENRES] = filters.includeGenres.map { it.toString() }.toSet()
            prefs[EXCLUDE_GENRES] = filters.excludeGenres.map { it.toString() }.toSet()
            prefs[INCLUDE_COUNTRIES] = filters.includeCountries.toSet()
            prefs[EXCLUDED_COUNTRIES] = filters.excludeCountries.toSet()
            prefs[DEFAULT_ORDER] = filters.order
            prefs[DEFAULT_PERIOD] = filters.period
            prefs[DEFAULT_RELEASED_ONLY] = filters.releasedOnly
            // Only this method writes the timestamp; the genre and country setters and
            // resetCatalogFilters leave it as it is.
            prefs[FILTERS_CHANGED_AT] = changedAt
        }
    }

    // Compares the SHA-256 of the entered PIN with the stored hash.
    suspend fun isParentalPinValid(pin: String): Boolean {
        // With no stored hash, every PIN, the empty one included, is rejected.
        val stored = context.dataStore.data.first()[PARENTAL_PIN_SHA256] ?: return false
        // Both sides are lowercase hex from sha256Hex, so a plain string comparison is enough.
        return stored == sha256Hex(pin)
    }

    /**
     * Converts the flow's current snapshot back to lists; element order follows the stored sets,
     * not the order first saved, and duplicates or non-numeric genre entries written earlier do
     * not come back.
     */
    suspend fun getCatalogFilters(): CatalogFilters {
        val preferences = catalogPreferences.first()
        val genres = preferences.genres
        val countries = preferences.countries
        return CatalogFilters(
            genres.include.toList(),
            preferences.genres.exclude.toList(),
            countries.include.toList(),
            countries.exclude.toList(),
            preferences.order.key,
            preferences.period.key,
            preferences.releasedOnly,
        )
    }

    /**
     * With these seven keys gone, catalogPreferences falls back to empty selections,
     * "rating_imdb", "recent" and true; FILTERS_CHANGED_AT is not removed.
     */
    suspend fun resetCatalogFilters() {
        context.dataStore.edit { prefs ->
            prefs.remove(INCLUDE_GENRES)
            prefs.remove(EXCLUDE_GENRES)
            prefs.remove(INCLUDE_COUNTRIES)
            prefs.remove(EXCLUDED_COUNTRIES)
            prefs.remove(DEFAULT_ORDER)
            prefs.remove(DEFAULT_PERIOD)
            prefs.remove(DEFAULT_RELEASED_ONLY)
        }
    }

    /**
     * The address falls back to the built-in default whenever no override is stored, for example
     * after setServerUrl gets an empty value.
     */
    suspend fun getServerUrl(): String =
        context.dataStore.data.first()[SERVER_OVERRIDE] ?: "https://media-server.example"

    suspend fun setAutoplayNextEpisode(enabled: Boolean) {
        context.dataStore.edit { it[AUTOPLAY_NEXT_EPISODE] = enabled }
    }

    /**
     * Replaces both genre sets together and leaves the country, order and period keys unchanged.
     */
    suspend fun setGenreFilter(selection: FilterSelection<Int>) {
        context.dataStore.edit { prefs ->
            prefs[INCLUDE_GENRES] = selection.include.map { it.toString() }.toSet()
            prefs[EXCLUDE_GENRES] = selection.exclude.map { it.toString() }.toSet()
        }
    }

    /**
     * The enum's name is stored, so renaming a constant leaves previously saved values under the
     * old name.
     */
    suspend fun setQualityPreference(quality: QualityPreference) {
        context.dataStore.edit { it[QUALITY_PREFERENCE] = quality.name }
    }

    /** The default order as AppCoroutine label 18 stores it (its frame: SuspendStateWrapper). */
    suspend fun saveDefaultOrder(order: DefaultOrder) {
        // Writes the same key that catalogPreferences reads as the order and that
        // resetCatalogFilters removes.
        context.dataStore.edit { it[DEFAULT_ORDER] = order.name }
    }

    suspend fun setVideoFormat(format: VideoFormat) {
        context.dataStore.edit { it[VIDEO_FORMAT] = format.name }
    }

    suspend fun setFillScreen(enabled: Boolean) {
        context.dataStore.edit { it[FILL_SCREEN] = enabled }
    }

    /**
     * Countries are stored as given, without parsing, and each set drops duplicates.
     */
    suspend fun setCountryFilter(selection: FilterSelection<String>) {
        context.dataStore.edit { prefs ->
            prefs[INCLUDE_COUNTRIES] = selection.include.toSet()
            prefs[EXCLUDED_COUNTRIES] = selection.exclude.toSet()
        }
    }

    suspend fun setStretchVideo(enabled: Boolean) {
        context.dataStore.edit { it[STRETCH_VIDEO] = enabled }
    }

    /**
     * Only the digest is stored; isParentalPinValid hashes the entered PIN the same way to
     * compare.
     */
    suspend fun setParentalPin(pin: String) {
        context.dataStore.edit { it[PARENTAL_PIN_SHA256] = sha256Hex(pin) }
    }

    /**
     * Stored without a range check; playerPreferences reads it back, or 1f when it was never set.
     */
    suspend fun setPlaybackSpeed(speed: Float) {
        context.dataStore.edit { it[PLAYBACK_SPEED] = speed }
    }

    // Accepts only an empty value (reset) or an https:// address.
    suspend fun setServerUrl(url: String) {
        // Surrounding whitespace goes first, then every trailing slash, so an address ending in
        // "//" is stored with none, and a value of only spaces and slashes becomes empty.
        val cleaned = url.trim().trimEnd('/')
        if (cleaned.isEmpty() || cleaned.startsWith("https://")) {
            context.dataStore.edit { prefs ->
                if (cleaned.isEmpty()) {
                    prefs.remove(SERVER_OVERRIDE)
                } else {
                    prefs[SERVER_OVERRIDE] = cleaned
                }
            }
        }
    }

    suspend fun setAnimatedBackground(value: Boolean) {
        context.dataStore.edit { it[ANIMATED_BACKGROUND] = value }
    }

    /**
     * Stores the zone's name, which catalogDefaultsStore hands to the TV guide as given.
     */
    suspend fun setTvBroadcastZone(zone: TvTimeZone) {
        context.dataStore.edit { it[TV_BROADCAST_ZONE] = zone.name }
    }

    suspend fun setAudioDecoding(decoding: AudioDecoding) {
        context.dataStore.edit { it[AUDIO_DECODING] = decoding.name }
    }

    suspend fun setVideoScale(scale: VideoScale) {
        context.dataStore.edit { it[VIDEO_SCALE] = scale.name }
    }

    /**
     * Stored as given, with no range check.
     */
    suspend fun setSubtitleSize(size: Float) {
        context.dataStore.edit { it[SUBTITLE_SIZE] = size }
    }

    /**
     * Key names are the on-disk identifiers; changing a string orphans the value saved under the
     * old name.
     */
    companion object {
        @JvmField val QUALITY_PREFERENCE = stringPreferencesKey("quality_preference")
        @JvmField val AUTOPLAY_NEXT_EPISODE = booleanPreferencesKey("autoplay_next_episode")
        @JvmField val TORRENT_SEEDING = booleanPreferencesKey("torrent_seeding")
        @JvmField val MOBILE_DATA_720 = booleanPreferencesKey("mobile_data_720")
        @JvmField val FILL_SCREEN = booleanPreferencesKey("fill_screen")
        @JvmField val SHOW_EROTICA = booleanPreferencesKey("show_erotica")
        @JvmField val PLAYBACK_SPEED = floatPreferencesKey("playback_speed")
        @JvmField val STRETCH_VIDEO = booleanPreferencesKey("stretch_video")
        @JvmField val VIDEO_FORMAT = stringPreferencesKey("video_format")
        @JvmField val VIDEO_SCALE = stringPreferencesKey("video_scale")
        @JvmField val SUBTITLE_SIZE = floatPreferencesKey("subtitle_size")
        @JvmField val TV_BROADCAST_ZONE = stringPreferencesKey("tv_broadcast_zone")
        @JvmField val PARENTAL_PIN_SHA256 = stringPreferencesKey("parental_pin_sha256")
        @JvmField val ANIMATED_BACKGROUND = booleanPreferencesKey("animated_background")
        @JvmField val SERVER_OVERRIDE = stringPreferencesKey("server_override")
        @JvmField val INCLUDE_GENRES = stringSetPreferencesKey("include_genres")
        @JvmField val EXCLUDE_GENRES = stringSetPreferencesKey("exclude_genres")
        @JvmField val INCLUDE_COUNTRIES = stringSetPreferencesKey("include_countries")
        @JvmField val EXCLUDED_COUNTRIES = stringSetPreferencesKey("excluded_countries")
        @JvmField val DEFAULT_ORDER = stringPreferencesKey("default_order")
        @JvmField val DEFAULT_PERIOD = stringPreferencesKey("default_period")
        @JvmField val DEFAULT_RELEASED_ONLY = booleanPreferencesKey("default_released_only")
        @JvmField val AUDIO_DECODING = stringPreferencesKey("audio_decoding")
        @JvmField val TRAILER_BACKDROP = booleanPreferencesKey("trailer_backdrop")
        @JvmField val KZ_EXCLUDE_V1 = stringSetPreferencesKey("kz_exclude_v1")
        @JvmField val ID_EXCLUDE_V1 = stringSetPreferencesKey("id_exclude_v1")
        @JvmField val CATALOG_DEFAULTS_V2 = booleanPreferencesKey("catalog_defaults_v2")
        @JvmField val FILTERS_CHANGED_AT = longPreferencesKey("filters_changed_at")

        // Keys that the settings edits and the one-time catalogue-defaults seeding write through
        // MutableStore (AppCoroutine labels 13 to 19).
        @JvmField val UPDATED_AT = PrefKey(longPreferencesKey("updated_at"))
        @JvmField val DEFAULTS_SEEDED = PrefKey(booleanPreferencesKey("defaults_seeded"))
        @JvmField val PRIMARY_IDS = PrefKey(stringSetPreferencesKey("primary_ids"))
        @JvmField val SECONDARY_IDS = PrefKey(stringSetPreferencesKey("secondary_ids"))
        @JvmField val REMOVED_IDS = PrefKey(stringSetPreferencesKey("removed_ids"))
        @JvmField val EXTRA_IDS = PrefKey(stringSetPreferencesKey("extra_ids"))
        @JvmField val ID_67_ADDED = PrefKey(booleanPreferencesKey("id_67_added"))
        @JvmField val ID_74_ADDED = PrefKey(booleanPreferencesKey("id_74_added"))
        @JvmField val VIDEO_QUALITY = PrefKey(stringPreferencesKey("video_quality"))
        @JvmField val SUBTITLE_SETTINGS = PrefKey(stringPreferencesKey("subtitle_settings"))
        // The server address that label 16 writes is the one getServerUrl reads.
        @JvmField val BASE_URL = PrefKey(SERVER_OVERRIDE)

        // Keeps only the entries that parse as integers.
        @JvmStatic
        fun Set<String>?.toIntSet(): Set<Int> =
            this.orEmpty().mapNotNull { it.toIntOrNull() }.toSet()

        /**
         * Hashes the UTF-8 bytes of the value and returns 64 lowercase hex characters.
         */
        @JvmStatic
        fun sha256Hex(value: String): String {
            val d = MessageDigest.getInstance("SHA-256")
                .digest(value.toByteArray(Charsets.UTF_8))
            // Each byte becomes two digits; a negative Byte is formatted as its unsigned value, so
            // -1 gives "ff".
            return d.joinToString("") { "%02x".format(it) }
        }
    }
}
