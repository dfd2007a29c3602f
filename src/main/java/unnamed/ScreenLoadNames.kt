package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

// ScreenLoadSuspend's names. Its two private functions (a screen's reveal animation run to 1, and a
// catalogue section's page load) are called by nothing, so these are types only.

/** A screen's loading flag (i) and its reveal animation (q). */
class ScreenSource(@JvmField val i: MutableStateFlow<Boolean>, @JvmField val q: ScreenAnimation)

/** compose's Animatable<Float> as the screen names it: f snaps to a value, a animates to one. */
interface ScreenAnimation {
    suspend fun f(target: Float)
    suspend fun a(target: Float, spec: ScreenRequest, block: ScreenCallback)
}

/** The reveal animation's per-frame block (kind 0), handing the frame to the callback (a ScreenAction, LibraryCopyTypes' type). */
class ScreenCallback(val callback: Any, val source: ScreenSource, val kind: Int)

/** A catalogue section: which titles (a, b) and how many pages are loaded (e). */
class SectionState(@JvmField val a: String?, @JvmField val b: String?, @JvmField val e: Int)

/** A title of a section: its id (a) and genres (g). */
class SectionItem(@JvmField val a: Long, @JvmField val g: List<String>)

/** A section's page as the server gives it: the titles (a), the page (b), whether more follow (c), the total (d). */
class SectionPage(@JvmField val a: List<SectionItem>, @JvmField val b: Int, @JvmField val c: Boolean, @JvmField val d: Int)

/** A section's loaded list (its titles are also c). */
data class SectionList(
    val items: List<SectionItem> = emptyList(),
    val total: Int = 0,
    val page: Int = 0,
    val hasMore: Boolean = true,
    val loading: Boolean = false,
    val error: String? = null,
) {
    val c: List<SectionItem> get() = items
}

/** A MutableStateFlow as the section names it: h is compareAndSet. */
interface SectionListFlow {
    val value: SectionList
    fun h(expect: SectionList, update: SectionList): Boolean
}

/** The section's server call: a page of titles. */
interface SectionApi {
    suspend fun F(a: String?, b: String?, page: Int): SectionPage
}

/** The section's settings: d, whether adult content shows. */
class SectionSettings(@JvmField val d: StateFlow<AppSettings>)

/** A catalogue section's loader: its server call, settings (c) and list (d). */
class SectionSource(@JvmField val api: SectionApi, @JvmField val c: SectionSettings, @JvmField val d: SectionListFlow)

/** Whether adult content shows, as the section reads it. */
val AppSettings.n: Boolean get() = showRestricted

/** A failure's message for the section's error. */
fun ThrowableUtils.a(e: Throwable): String = userMessage(e)
