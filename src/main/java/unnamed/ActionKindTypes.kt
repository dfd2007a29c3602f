package unnamed

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey

/*
 * The app's names that ObfuscatedCoroutineAction's kinds read. Kind 0 (the download notification)
 * and kind 6 (the seasons of the new-episodes feed) run; nothing in the tree makes kinds 1, 7, 9 or
 * 12 (CoroutineBridge's kind 5), whose names are types here and whose bodies the tree does not hold.
 */

/** The running download's transfer rate, as DownloadManager measures it. */
data class DownloadSpeed(@JvmField val downloadId: String, @JvmField val bytesPerSecond: Long)

/** A download whose file is being copied to its chosen folder. */
val Download.savingToFolder: Boolean get() = exportPending

/** Kind 1's events (SavedRouteKey is a third, which kind 1 does not take). */
interface DownloadEvent

class FocusRemovedEvent(@JvmField val payload: Any?) : DownloadEvent

class FocusClearEvent(@JvmField val payload: Any?) : DownloadEvent

/** Kind 9's player control events and the banner it hands on. */
interface ControlEvent

class ControlEventStop private constructor() : ControlEvent {
    companion object {
        @JvmField val INSTANCE = ControlEventStop()
    }
}

class ControlEventStart(
    @JvmField val id: Long, @JvmField val position: Long, @JvmField val duration: Long,
    @JvmField val autoPlay: Boolean, @JvmField val title: String?,
) : ControlEvent

class Notification2(
    @JvmField val id: Long, @JvmField val position: Long, @JvmField val duration: Long,
    @JvmField val shown: Boolean, @JvmField val autoPlay: Boolean, @JvmField val title: String?,
)

/**
 * The merged bound method references: kind 2 is ItemRepository.seasonsOf, one series' seasons
 * (the repository's loadItems).
 */
internal class MethodReference(
    arity: Int, private val receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, private val kind: Byte,
) : suspend (Any?) -> Any? {
    override suspend fun invoke(p1: Any?): Any? = when (kind.toInt()) {
        2 -> (receiver as ItemRepository).loadItems(p1 as Long)
        else -> throw UnsupportedOperationException("method reference kind $kind: not in the tree")
    }
}

/** Kind 12's stored settings (CoroutineBridge kind 5; nothing makes it). */
data class StoredSettings(
    @JvmField val quality: SettingsSize, @JvmField val hdr: Boolean, @JvmField val autoSwitch: Boolean,
    @JvmField val genres: GenreFilter, @JvmField val years: GenreFilter, @JvmField val order: VideoQuality,
    @JvmField val countries: Set<String>, @JvmField val countriesEnabled: Boolean, @JvmField val displayMode: DisplayMode,
    @JvmField val customMode: ModeSetting, @JvmField val viewMode: Any?, @JvmField val tmdb: Boolean,
    @JvmField val fillScreen: Boolean, @JvmField val preferTmdb: Boolean, @JvmField val speed: Float,
    @JvmField val stretch: Boolean, @JvmField val scale: DefaultPeriod, @JvmField val seekStep: Float,
    @JvmField val subtitleSize: VideoFormat, @JvmField val speedAffectsAudio: Boolean, @JvmField val defaultOrder: DefaultOrder,
)

enum class SettingsSize { BEST }

enum class DisplayMode { AUTO }

private fun notInTree(name: String): Nothing = throw UnsupportedOperationException("$name: the tree does not hold it")

object CountryCodes {
    @JvmStatic fun parse(text: String?): Set<String> = notInTree("CountryCodes.parse")
}

object SeekSteps {
    @JvmStatic fun normalize(step: Float): Float = notInTree("SeekSteps.normalize")
}

object CatalogFilterState {
    @JvmStatic val allGenres: Set<String> get() = notInTree("CatalogFilterState.allGenres")
    @JvmStatic val allYears: Set<String> get() = notInTree("CatalogFilterState.allYears")
}

val SettingsRepository.autoSwitchDisabled: Boolean get() = notInTree("autoSwitchDisabled")
val SettingsRepository.catalogViewMode: Any? get() = notInTree("catalogViewMode")

fun SettingsRepository.Companion.normalize(values: Set<String>?): Set<String> = values.orEmpty()

// Kind 12's keys: those the repository holds under other names, and the rest.
val SettingsRepository.Companion.GENRES get() = INCLUDE_GENRES
val SettingsRepository.Companion.GENRES_EXTRA get() = EXCLUDE_GENRES
val SettingsRepository.Companion.STRETCH_SCREEN get() = STRETCH_VIDEO
val SettingsRepository.Companion.PLAYER_SCALE get() = VIDEO_SCALE
val SettingsRepository.Companion.SORT_ORDER get() = DEFAULT_ORDER
val SettingsRepository.Companion.HDR_ENABLED get() = booleanPreferencesKey("hdr_enabled")
val SettingsRepository.Companion.AUTO_SWITCH_MODE get() = booleanPreferencesKey("auto_switch_mode")
val SettingsRepository.Companion.YEARS get() = stringSetPreferencesKey("years")
val SettingsRepository.Companion.YEARS_EXTRA get() = stringSetPreferencesKey("years_extra")
val SettingsRepository.Companion.CUSTOM_COUNTRIES get() = stringPreferencesKey("custom_countries")
val SettingsRepository.Companion.CUSTOM_COUNTRIES_ENABLED get() = booleanPreferencesKey("custom_countries_enabled")
val SettingsRepository.Companion.DISPLAY_MODE get() = stringPreferencesKey("display_mode")
val SettingsRepository.Companion.CUSTOM_MODE get() = stringPreferencesKey("custom_mode")
val SettingsRepository.Companion.TMDB_ENABLED get() = booleanPreferencesKey("tmdb_enabled")
val SettingsRepository.Companion.PREFER_TMDB_METADATA get() = booleanPreferencesKey("prefer_tmdb_metadata")
val SettingsRepository.Companion.SEEK_STEP get() = floatPreferencesKey("seek_step")
val SettingsRepository.Companion.SPEED_AFFECTS_AUDIO get() = booleanPreferencesKey("speed_affects_audio")
