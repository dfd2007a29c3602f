package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The app's update holder, one per component (UpdateCheckJob's UpdateController): the status line
 * of a fresh check, the release a check found and whether its verified package is here. The app's
 * start runs the cached check; the release it applies is downloaded in the background as
 * SessionManager2.downloadInBackground allows (nothing playing, not on mobile data). «Обновить» runs
 * a fresh check, downloads the package if it is not here yet and hands it to the installer, whose
 * session result InstallReceiver gets.
 */
class UpdateModel(private val session: SessionManager2) : UpdateController {
    override val statusText = MutableStateFlow<String?>(null)
    override val updater = UpdateChecker(session)
    override val updateState = MutableStateFlow<UpdateState?>(null)
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun applyRelease(release: ReleaseInfo) {
        if (updater.downloadedApk(release) != null) {
            updateState.value = UpdateAvailable(release)
            return
        }
        updateState.value = UpdateNone(release)
        scope.launch {
            if (session.downloadInBackground(release) { _, _ -> } != null) updateState.value = UpdateAvailable(release)
        }
    }

    /** The start's check: from the cache, after the check's own random pause. */
    suspend fun checkAtStart() = UpdateCheckJob().checkForHolder(true, this, scope)

    /** «Обновить»: a fresh check, then the release it found downloaded (if needed) and installed. */
    fun update() {
        scope.launch {
            UpdateCheckJob().checkForHolder(false, this@UpdateModel, this)
            val release = updateState.value?.release?.takeIf { it.isRelease } ?: return@launch
            if (updater.downloadedApk(release) == null) {
                session.downloadUpdate(release) { _, _ -> }?.exceptionOrNull()?.let {
                    statusText.value = ThrowableUtils.describe(it)
                    return@launch
                }
                updateState.value = UpdateAvailable(release)
            }
            session.install(release)
        }
    }
}

/**
 * The main screen's update part: a release the app must install (the release state MainViewModel
 * gives) or one a check found, with the status of a fresh check, «Обновить» and, for a release
 * that is not required, «Позже». Returns true while a required release holds the app back.
 */
object UpdatePanel {
    private fun component(composer: Composer) =
        ((composer.consume(AndroidLocals.localContext) as Context).applicationContext as Injectable).generatedComponent() as LibraryComponent

    /** The release the app must install (SessionManager2's release state), for the sign-in screen. */
    @JvmStatic
    fun required(composer: Composer): ReleaseInfo? =
        StateKit.collectAsState((component(composer).updatesProvider.get() as SessionManager2).releaseState, composer, 0).value as ReleaseInfo?

    @JvmStatic
    fun show(required: ReleaseInfo?, composer: Composer): Boolean {
        val updates = component(composer).updateControllerProvider.get() as UpdateModel
        val state = StateKit.collectAsState(updates.updateState, composer, 0).value as UpdateState?
        val status = StateKit.collectAsState(updates.statusText, composer, 0).value as String?
        var remembered = composer.rememberedValue()
        if (remembered === ComposerSentinels.empty) {
            remembered = AndroidUtils.stateOf(false)
            composer.updateRememberedValue(remembered)
        }
        @Suppress("UNCHECKED_CAST")
        val later = remembered as MutableState<Any?>
        val release = required ?: state?.release?.takeIf { later.value != true }
        composer.startReplaceGroup(if (release == null) 0 else 1)
        if (release != null) {
            NodeUpdater.emit(composer, LayoutPolicy("Column"), ModifierCompanion.INSTANCE) {
                TextComposables.text(status ?: "Есть версия ${release.versionName}", null, 0L, null, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 0)
                NodeUpdater.emit(composer, LayoutPolicy("Row"), ModifierCompanion.INSTANCE) {
                    ButtonComponents.Button(ValueProvider { updates.update(); kotlin.Unit }, null, true, null, null, null,
                        ComposableLambda(0, false, ActionLambda(15.toByte())), composer, 0, 0)
                    if (required == null) {
                        ButtonComponents.Button(ValueProvider { later.value = true; kotlin.Unit }, null, true, null, null, null,
                            ComposableLambda(0, false, ActionLambda(25.toByte())), composer, 0, 0)
                    }
                }
            }
        }
        composer.endGroup(false)
        return required != null
    }
}
