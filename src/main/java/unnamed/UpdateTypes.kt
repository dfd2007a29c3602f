package unnamed

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInstaller
import app.videolist.phone.update.InstallReceiver
import java.io.File
import java.io.IOException
import java.security.KeyFactory
import java.security.PublicKey
import java.security.Signature
import java.security.spec.X509EncodedKeySpec
import java.util.Base64
import java.util.Optional
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/** A staged rollout: a device takes the release when its bucket (0-99) for salt is below percent. */
@Serializable
data class Rollout(val salt: String, val percent: Int)

/**
 * The signed update manifest's body. path is the device path it is for ("phone"; null is the tv
 * path), url the package's path on the update host, serverUrl a server the app moves to.
 */
@Serializable
data class ManifestRelease(
    val versionCode: Int,
    val versionName: String,
    val minVersionCode: Int = 0,
    val path: String? = null,
    val mandatory: Boolean = false,
    val rollout: Rollout? = null,
    val serverUrl: String? = null,
    val url: String,
    val sha256: String,
    val size: Long,
) {
    fun toRelease() = ReleaseInfo(versionCode, versionName, minVersionCode, url, sha256, size, mandatory)
}

/** A release the app may update to; isRelease marks one newer than this build (or forced). */
data class ReleaseInfo(
    @JvmField val versionCode: Int,
    val versionName: String,
    val minVersionCode: Int,
    val url: String,
    val sha256: String,
    val size: Long,
    val isForced: Boolean,
    val isRelease: Boolean = false,
)

/** What the package download is asked for. */
typealias UpdateRequest = ReleaseInfo

/**
 * The key the update manifest is signed with. The build gives it as a resource
 * (update-public-key.txt beside this class: an Ed25519 key, X.509, base64), not as code.
 */
object UpdateSigning {
    val publicKey: PublicKey by lazy {
        val text = UpdateSigning::class.java.getResourceAsStream("update-public-key.txt")!!.use { it.readBytes().decodeToString() }
        KeyFactory.getInstance("Ed25519").generatePublic(X509EncodedKeySpec(Base64.getDecoder().decode(text.trim())))
    }
    val json = Json { ignoreUnknownKeys = true }
}

/** True when signature (base64) is key's Ed25519 signature of body's UTF-8 bytes. */
fun verifySignature(body: String, signature: String, key: PublicKey): Boolean = runCatching {
    Signature.getInstance("Ed25519").run {
        initVerify(key)
        update(body.toByteArray())
        verify(Base64.getDecoder().decode(signature))
    }
}.getOrDefault(false)

/** The spare update hosts, asked when our server is silent; a setting, empty unless set. */
object SpareUpdateHosts {
    @Volatile
    @JvmField
    var hosts: List<String> = emptyList()

    /** The spare hosts other than the configured server. */
    fun candidates(serverUrl: String, hosts: List<String>): List<String> = with(SessionManager2) {
        hosts.filter { it.normalizeHost() != serverUrl.normalizeHost() }
    }
}

/** Where the package download goes next: the host after current (null is our server), or null. */
object HostFallback {
    fun next(current: String?, hosts: List<String>): String? =
        if (current == null) hosts.firstOrNull() else hosts.getOrNull(hosts.indexOf(current) + 1)
}

fun interface HostSource {
    suspend fun fetch(): List<String>
}

fun interface DownloadListener {
    fun onProgress(downloaded: Long, total: Long)
}

/** The picture cache, emptied when the update needs its room. */
fun interface CacheClearer {
    fun clear()
}

class InsufficientSpaceException(val missingBytes: Long) : IOException("Не хватает места для обновления: нужно ещё ${missingBytes / 1048576 + 1} МБ")

fun reportError(message: String) = UpdateMessages.toaster.show(message)

/** The device class the components provide: present on a handheld, absent on a television. */
open class DeviceClass {
    companion object {
        @JvmField val INSTANCE = DeviceClass()
    }
}

object HandheldClass {
    @JvmField val value: Optional<DeviceClass> = Optional.of(DeviceClass.INSTANCE)
}

object TelevisionClass {
    @JvmField val value: Optional<DeviceClass> = Optional.empty()
}

sealed interface UpdateState {
    val release: ReleaseInfo
}
data class UpdateAvailable(override val release: ReleaseInfo) : UpdateState {
    /** The release under TorrentSessionTask's name. */
    @JvmField val request = release
}
data class UpdateNone(override val release: ReleaseInfo) : UpdateState

/** The update settings screen's holder (UI issue): the members the update check calls. */
interface UpdateController {
    val statusText: MutableStateFlow<String?>
    val updater: UpdateChecker
    val updateState: MutableStateFlow<UpdateState?>
    fun applyRelease(release: ReleaseInfo)
}

/** The update check as the settings screen runs it: throttled by CacheRefreshTask. */
class UpdateChecker(private val session: SessionManager2) {
    val versionCode: Int get() = session.appVersion

    suspend fun fetchRelease(withCache: Boolean, skipCache: Boolean): ReleaseInfo? =
        CacheRefreshTask(session, skipCache, !withCache).run()

    fun downloadedApk(release: ReleaseInfo): File? = session.releaseFile(release)
}

/**
 * Hands a verified package to PackageInstaller; InstallReceiver gets the session's result.
 * Returns the session id.
 */
fun installUpdate(context: Context, apk: File): Int {
    val installer = context.packageManager.packageInstaller
    val id = installer.createSession(PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL))
    installer.openSession(id).use { session ->
        try {
            session.openWrite("update.apk", 0, apk.length()).use { out ->
                apk.inputStream().use { it.copyTo(out) }
                session.fsync(out)
            }
        } catch (e: Throwable) {
            session.abandon()
            throw e
        }
        val intent = Intent(context, InstallReceiver::class.java)
        val flags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        session.commit(PendingIntent.getBroadcast(context, id, intent, flags).intentSender)
    }
    return id
}
