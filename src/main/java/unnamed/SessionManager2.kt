package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.os.SystemClock
import android.provider.Settings
import android.util.Log
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.io.IOException
import java.security.MessageDigest
import java.util.Locale
import java.util.Optional
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withTimeout

/**
 * Controllo degli aggiornamenti: manifest firmato, server di riserva,
 * rilascio graduale e download in background fuori dalla riproduzione.
 */
@Singleton
class SessionManager2 @Inject constructor(
    @ApplicationContext val context: Context,
    val api: ApiService,
    private val settings: SettingsRepository,
    val deviceInfo: Optional<DeviceInfo>,
    deviceClass: Optional<DeviceClass>,
) {
    private val deviceClass = if (deviceClass.orElse(null) != null) "phone" else null
    val appVersion = context.packageManager.getPackageInfo(context.packageName, 0)
        .longVersionCode.toInt()

    // Chiave stabile del dispositivo per il rilascio graduale.
    private val deviceKey: String by lazy {
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    }
    private val prefs = context.getSharedPreferences("playback-update-gate", Context.MODE_PRIVATE)
    private val mutex = Mutex()
    /**
     * On startup the stored body and signature are checked again. The state is restored only when
     * this version is below the release minimum.
     */
    private val releaseFlow = MutableStateFlow(
        verifyManifest(
            ManifestAnswer(
                prefs.getString("manifest", null),
                prefs.getString("signature", null),
            )
        )?.takeIf { it.minVersionCode > appVersion }?.toRelease()
    )
    val releaseState = releaseFlow.asStateFlow()

    private val busy = MutableStateFlow(false)
    // Playbacks running now; the callback hears when the first starts and the last ends.
    @JvmField val pendingCount = AtomicInteger(0)
    @JvmField @Volatile var callback: ActionHandler? = null
    @Volatile private var pendingRelease: ReleaseInfo? = null
    @Volatile private var lastCheckTime: Long? = null

    /** Il server di riserva che ha risposto al manifest; null se ha risposto
     *  il server principale. */
    @Volatile
    var serverUrl: String? = null
        private set

    suspend fun fetchManifest(): Pair<ManifestAnswer, String?> { return try {
        Pair(fetchFromHost(null), null)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        var lastError: Exception = e

        // Duplicates are dropped, so each host gets one try. The last error is what gets thrown.
        val hosts = SpareUpdateHosts.candidates(settings.getServerUrl(), SpareUpdateHosts.hosts).distinct()
        for (host in hosts) {
            Log.i("GusMovieUpdate", "no answer from our server (${lastError.javaClass.simpleName}): asking the spare update host $host")
            try {
                return Pair(fetchFromHost(host), host)
            } catch (e2: CancellationException) {
                throw e2
            } catch (e2: Exception) {
                lastError = e2
            }
        }

        Log.w("GusMovieUpdate", "our server and every spare update host are silent")
        throw lastError
    } }

    // Il budget di 8 secondi si divide tra tutti i tentativi, al massimo 3 secondi ciascuno.
    suspend fun fetchFromHost(host: String?): ManifestAnswer {
        // The 8 s share assumes the main server, every spare host and one retry. With two spare
        // hosts each try gets 8000 / 4 = 2000 ms; with none it gets 8000 / 2 = 4000, capped to
        // 3000.
        val timeout = (8000L / (SpareUpdateHosts.hosts.size + 2)).coerceAtMost(3000L)
        return try {
            withTimeout(timeout) { api.fetchAppUpdate(appVersion, host) }
        } catch (e: TimeoutCancellationException) {
            // TimeoutCancellationException is itself a CancellationException, which fetchManifest
            // rethrows. Only our own timeout becomes IOException so the spare hosts still get
            // tried; cancellation from outside is rethrown here instead.
            coroutineContext.ensureActive()
            throw IOException("Update host timed out", e)
        }
    }

    /** Segnala, in modo sincrono, che è partita una riproduzione. */
    fun markBusy() {
        synchronized(pendingCount) {
            pendingCount.incrementAndGet()
            busy.value = true
            callback?.invoke(true)
        }
    }

    suspend fun refresh(force: Boolean): ReleaseInfo? {
        val (answer, host) = fetchManifest()
        var manifest = verifyManifest(answer) ?: return null
        storeManifest(answer, manifest)

        // Un manifest firmato può annunciare un altro server: lo si segue solo
        // se ha risposto il server principale, l'indirizzo è https, è diverso
        // da quello attuale e il nuovo server risponde con un manifest valido.
        val advertised = manifest.serverUrl?.takeIf { manifest.versionCode >= appVersion }
        // An address is followed only when the main server answered. A manifest from a spare host
        // never moves the configured server.
        if (host == null && advertised != null && advertised.startsWith("https://") && hostChanged(advertised)) {
            val switched = try {
                val moved = fetchFromHost(advertised)
                verifyManifest(moved)?.also { storeManifest(moved, it) }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Log.w("GusMovieUpdate", "the new server $advertised does not answer yet (${e.javaClass.simpleName}): staying on the old one")
                null
            }
            if (switched == null) {
                // Here host is null: the main server answered, so the old server stays.
                serverUrl = host
                return selectRelease(manifest, force)
            }
            Log.i("GusMovieUpdate", "the server moved to $advertised")
            settings.setServerUrl(advertised)
            manifest = switched
        }
        val current = manifest
        // The address is saved only from a main-server manifest that is not older than this app,
        // and only when it names the configured server.
        current.serverUrl?.takeIf { host == null && current.versionCode >= appVersion && !hostChanged(it) }?.let { settings.setServerUrl(it) }
        serverUrl = host
        return selectRelease(current, force)
    }

    /** Vero se l'indirizzo annunciato è diverso dal server configurato. */
    suspend fun hostChanged(advertised: String): Boolean {
        val normalized = advertised.normalizeHost()
        return normalized != settings.getServerUrl().normalizeHost()
    }

    /**
     * Il login non parte su una versione che il server ritira: se serve un
     * aggiornamento la risposta è false.
     */
    suspend fun checkForUpdate(found: (ReleaseInfo) -> Unit = {}): Boolean {
        try {
            // The release found goes to found (the start's UpdateModel).
            fetchRelease(force = false, wifi = false)?.let(found)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.i("GusMovieUpdate", "playback update check unavailable (${e.javaClass.simpleName})")
        }
        // A failed check does not block login. The answer comes from the last known release state.
        return !hasNewerRelease()
    }

    suspend fun fetchRelease(force: Boolean, wifi: Boolean): ReleaseInfo? = try {
        withTimeout(8000L) { refresh(force) }
    } catch (e: TimeoutCancellationException) {
        coroutineContext.ensureActive()
        // A timed-out check still counts as a check attempt.
        lastCheckTime = SystemClock.elapsedRealtime()
        throw IOException("Update check timed out", e)
    }

    fun releaseFile(release: ReleaseInfo): File? {
        val apk: File = File(context.cacheDir, "update.apk")
        val ok = runCatching { File(context.cacheDir, "update.apk.ok").readText() }.getOrNull()
        // The cached file is used only when the marker text matches the release hash, ignoring
        // case, and the size matches exactly.
        return if (!ok.equals(release.sha256, ignoreCase = true) || apk.length() != release.size) null
        else apk
    }

    /**
     * The players' watchdog: a playback holds the session (markBusy not yet released) and a release
     * this version must take is held back for it, so no new source opens until it ends.
     */
    fun isBusy(): Boolean = busy.value && pendingRelease != null

    fun release() {
        // Extra calls can push the count below zero. The counter is reset to 0 so the next
        // markBusy counts from one again.
        synchronized(pendingCount) {
            if (pendingCount.decrementAndGet() > 0) return

            pendingCount.set(0)
            busy.value = false
            callback?.invoke(false)

            pendingRelease?.let {
                pendingRelease = null
                releaseFlow.value = it
            }
        }
    }

    fun hasNewerRelease(): Boolean = releaseFlow.value?.let { it.minVersionCode > appVersion } == true

    /** The player's gate: nothing plays while this version is below the release's minimum. */
    suspend fun isPlaybackAllowed(): Boolean = !hasNewerRelease()

    /** The player's first open counts as a playback (released by release()). */
    fun onPlaybackStarted() = markBusy()

    /** A stall the gate reports to a player: the gate holds none. */
    fun isStalled(): Boolean = false

    /** Whether a network is up (the feed player resumes only then). */
    fun hasNetwork(): Boolean = context.getSystemService(ConnectivityManager::class.java)?.activeNetwork != null

    /** The feed player's end: its playback is released. */
    fun close() = release()

    /**
     * Scarica l'aggiornamento solo quando non c'è una riproduzione in corso;
     * sul telefono solo su una rete non a consumo.
     */
    suspend fun downloadInBackground(release: ReleaseInfo, listener: DownloadListener): File? {
        busy.first { !it }
        while (true) {
            // When metering is unknown, because the service is missing or throws, the network
            // counts as metered.
            if (deviceClass == "phone" && runCatching {
                    context.getSystemService(ConnectivityManager::class.java)?.isActiveNetworkMetered
                }.getOrNull() ?: true) {
                Log.i("GusMovieUpdate", "the update ${release.versionName} waits for Wi-Fi: no background download on mobile data")
                return null
            }

            // A null outcome means the download did not end. The loop waits until nothing is
            // playing, then checks the network again before retrying.
            val outcome: Result<File>? = coroutineScope {
                downloadUpdate(release, listener)
            }
            if (outcome != null) {
                return outcome.getOrElse { e ->
                    if (e is CancellationException) throw e
                    Log.i("GusMovieUpdate", "background download of ${release.versionName} failed: $e")
                    null
                }
            }

            Log.i("GusMovieUpdate", "background download of ${release.versionName} waits for the viewing to end")
            busy.first { !it }
        }
    }

    fun storeManifest(answer: ManifestAnswer, manifest: ManifestRelease) {
        prefs.edit()
            .putString("manifest", answer.body)
            .putString("signature", answer.signature)
            .apply()

        val staged = manifest.takeIf {
            it.minVersionCode > appVersion
        }?.toRelease()

        // During playback a new release is held back; release() publishes it when the last
        // playback ends.
        synchronized(pendingCount) {
            if (pendingCount.get() > 0) pendingRelease = staged else {
                pendingRelease = null
                releaseFlow.value = staged
            }
        }

        lastCheckTime = SystemClock.elapsedRealtime()
    }

    fun verifyManifest(answer: ManifestAnswer): ManifestRelease? {
        val body = answer.body
        val signature = answer.signature
        if (body == null || signature == null || !verifySignature(body, signature, UpdateSigning.publicKey)) {
            Log.w("GusMovieUpdate", "update answer is not signed by the GusMovie key: ignored")
            return null
        }
        val manifest: ManifestRelease = runCatching {
            UpdateSigning.json.decodeFromString(ManifestRelease.serializer(), body)
        }.getOrNull() ?: return null

        val path = manifest.path
        // A null deviceClass is the tv path. Phone and tv manifests never cross, even when signed.
        if (path != this.deviceClass) {
            Log.w("GusMovieUpdate", "a signed release of «${path ?: "tv"}» on the path of «${this.deviceClass ?: "tv"}»: ignored")
            return null
        }
        return manifest
    }

    fun selectRelease(manifest: ManifestRelease, gate: Boolean): ReleaseInfo? {
        val rollout = manifest.rollout
        val versionCode = manifest.versionCode
        if (versionCode > appVersion) {
            // A forced check, a mandatory release, or a release this version is below the minimum
            // of skips the rollout percentage.
            if (rollout == null || gate || manifest.mandatory || manifest.minVersionCode > appVersion) {
                return manifest.toRelease()
            }

            val digest = MessageDigest.getInstance("SHA-256")
                .digest("$deviceKey:${rollout.salt}".toByteArray())
            var bucket = 0L
            // This reads the first 4 digest bytes as an unsigned big-endian number. Bytes 00 00 01
            // 2C give 300, so the percentile is 0. The same device and salt always land in the
            // same bucket, and a new salt reshuffles devices.
            for (b in digest.take(4)) bucket = (bucket shl 8) or (b.toLong() and 0xff)
            val percentile = (bucket % 100).toInt()

            if (percentile < rollout.percent) {
                return manifest.toRelease()
            }
        }
        if (rollout != null && versionCode > appVersion) {
            Log.i("GusMovieUpdate", "release ${manifest.versionName} is rolling out to ${rollout.percent} % of devices, not to this one yet")
        }
        return null
    }

    // The names that CacheRefreshTask and DownloadUpdateJob use.
    /** Held by the throttled check (CacheRefreshTask), one check at a time. */
    val lock: OperationLock = OperationLockImpl()
    var lastRefresh: Long?
        get() = lastCheckTime
        set(value) { lastCheckTime = value }

    suspend fun fetch(force: Boolean): ReleaseInfo? = fetchRelease(force, false)

    /** The player's media cache, released to make room for the package (set by the components). */
    @Volatile var mediaCache: Optional<Releasable> = Optional.empty()
    @Volatile var pictureCache: CacheClearer = CacheClearer {}
    /** The host the package comes from; null is our server. */
    @Volatile var host: String? = null
    val hostList = HostSource { SpareUpdateHosts.candidates(settings.getServerUrl(), SpareUpdateHosts.hosts).distinct() }

    /** Downloads and verifies the release's package: the file, or the failure. */
    suspend fun downloadUpdate(release: ReleaseInfo, listener: DownloadListener): Result<File>? = runCatching {
        downloadUpdateJob(this, release, pictureCache, listener) ?: throw IOException("Файл обновления повреждён при загрузке")
    }

    /** Hands the downloaded, verified package of release to the installer; false when there is none. */
    fun install(release: ReleaseInfo): Boolean {
        val apk = releaseFile(release) ?: return false
        installUpdate(context, apk)
        return true
    }

    companion object {
        @JvmStatic
        fun String.normalizeHost(): String =
            trim().removePrefix("https://").removePrefix("http://").trimEnd('/').lowercase(Locale.ROOT)
    }
}
