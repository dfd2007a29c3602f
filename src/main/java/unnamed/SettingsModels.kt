package unnamed

import androidx.datastore.preferences.core.edit
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/** What the settings screen shows, read from the settings store. */
data class SettingsState(
    @JvmField val saveMobileData: Boolean,
    @JvmField val autoplay: Boolean,
    @JvmField val timeZone: TvTimeZone,
    @JvmField val showAdult: Boolean,
)

/**
 * The parental-code dialog the adult-content switch opens: creating a code (none stored yet) or
 * entering it; enabling says which way the switch goes once the code is accepted.
 */
data class PinRequest(@JvmField val creating: Boolean, @JvmField val enabling: Boolean)

/**
 * The settings screen's view model: the stored settings, the signed-in account, the report's
 * status line and the parental code, over SettingsRepository, AuthStorage, the API, the crash
 * reporter (which builds and sends the diagnostics report) and the library that logout clears.
 */
class SettingsModel internal constructor(
    private val repository: SettingsRepository,
    private val auth: AuthStorage,
    private val api: ApiService,
    private val reporter: CrashReporter,
    private val library: WatchRepository,
) : BaseViewModel() {
    private val store = repository.context.dataStore

    @JvmField
    val settings: StateFlow<SettingsState?> = store.data.map {
        SettingsState(
            it[SettingsRepository.MOBILE_DATA_720] ?: false,
            it[SettingsRepository.AUTOPLAY_NEXT_EPISODE] ?: true,
            TvTimeZone.of(it[SettingsRepository.TV_BROADCAST_ZONE]),
            it[SettingsRepository.SHOW_EROTICA] ?: false,
        )
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /** The account signed in on this device, or null. */
    @JvmField
    val account = MutableStateFlow<UserInfo?>(null)

    /** The report line's text while a report is sent and after; null shows the default. */
    @JvmField
    val reportStatus = MutableStateFlow<String?>(null)

    /** Whether a parental code is stored. */
    @JvmField
    val pinState: StateFlow<Boolean> = store.data.map { it[SettingsRepository.PARENTAL_PIN_SHA256] != null }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /** True after a wrong code, until the dialog clears it. */
    @JvmField
    val pinDenied = MutableStateFlow(false)

    init {
        // The account is read again each time the token changes (a sign-in, the logout).
        viewModelScope.launch {
            auth.tokens.collect { token -> account.value = if (token != null) runCatching { api.getUserInfo() }.getOrNull() else null }
        }
    }

    fun setMobileData720(enabled: Boolean) {
        viewModelScope.launch { store.edit { it[SettingsRepository.MOBILE_DATA_720] = enabled } }
    }

    fun setAutoplay(enabled: Boolean) {
        viewModelScope.launch { repository.setAutoplayNextEpisode(enabled) }
    }

    fun setTimeZone(zone: TvTimeZone) {
        viewModelScope.launch { repository.setTvBroadcastZone(zone) }
    }

    fun clearPinDenied() {
        pinDenied.value = false
    }

    /**
     * A code entered in the dialog: a new one is stored; an entered one is checked against the
     * stored one. Either way an accepted code switches adult content as the request says and
     * closes the dialog (onDone); a wrong one sets pinDenied and keeps it open.
     */
    fun submitPin(request: PinRequest, pin: String, onDone: () -> Unit) {
        viewModelScope.launch {
            if (request.creating) {
                repository.setParentalPin(pin)
            } else if (!repository.isParentalPinValid(pin)) {
                pinDenied.value = true
                return@launch
            }
            pinDenied.value = false
            store.edit { it[SettingsRepository.SHOW_EROTICA] = request.enabling }
            onDone()
        }
    }

    /**
     * Sends the library to the account, signs out on the server, and forgets the token and the
     * library here: the next account signed in here syncs only its own.
     */
    fun logout() {
        viewModelScope.launch {
            library.database.syncScheduler.flush()
            runCatching { api.logout() }
            library.clear()
            auth.store(null)
            account.value = null
        }
    }

    /** Builds the device report (ReportCoroutine kind 3) and uploads it; the line shows how it went. */
    fun sendReport() {
        reportStatus.value = "Отправляем отчёт…"
        viewModelScope.launch {
            reportStatus.value = try {
                runBlock(ReportCoroutine(reporter, "Отчёт из настроек", null, null, null, 3), null)
                "Отчёт отправлен. Спасибо!"
            } catch (e: Exception) {
                "Не удалось отправить отчёт: " + (e.message ?: e.javaClass.simpleName)
            }
        }
    }
}

/**
 * The favourites and history screens' view model over WatchRepository: its lists as states, and
 * removals, each recorded for the library sync that the repository schedules.
 */
class LibraryModel(private val repository: WatchRepository) : BaseViewModel() {
    @JvmField
    val favorites: StateFlow<List<ProgressItem>?> = repository.favorites.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    @JvmField
    val history: StateFlow<List<ProgressItem>?> = repository.history.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    fun removeFavorite(item: ProgressItem) {
        viewModelScope.launch { repository.setFavorite(item.movie, false) }
    }

    fun removeHistory(item: ProgressItem) {
        viewModelScope.launch { repository.syncHistory(item.movie.id) }
    }
}

/** PinSubmitLambda's body: after a wrong code, empty the field, wait, and clear the denial. */
fun clearDenialLater(denied: Boolean, code: StateHolder<*>, onClearDenied: Callback, continuation: Any?): Any? =
    startOn(continuation) {
        if (denied) {
            @Suppress("UNCHECKED_CAST")
            (code as MutableValueState<Any?>).value = ""
            kotlinx.coroutines.delay(2000L)
            onClearDenied.invoke()
        }
        kotlin.Unit
    }
