package unnamed

import android.webkit.WebView
import android.webkit.WebViewClient

/** TaskContinuation kind 3's page loader is the hidden browser's (StreamResolver.openHiddenBrowser). */
typealias WebPageLoader = StreamResolver

val StreamResolver.Companion.shared: StreamResolver.Companion get() = this

/** A download as TaskContinuation kind 1 names it; its manager's list under kind 1's names. */
typealias DownloadItem = Download

val DownloadManager.downloadsFlow get() = downloadsState

@Suppress("UNCHECKED_CAST")
fun DownloadManager.persistList(list: List<*>) = saveList(list as List<Download>)

/** The loaded page's HTML, once it has finished, into pageResult (as openHiddenBrowser reads it). */
class PageLoadClient(webView: WebView, loader: WebPageLoader, private val pageResult: DeferredResult) : WebViewClient() {
    override fun onPageFinished(view: WebView, url: String?) {
        view.evaluateJavascript("document.documentElement.outerHTML") { result -> pageResult.complete(StreamResolver.jsonString(result)) }
    }
}
