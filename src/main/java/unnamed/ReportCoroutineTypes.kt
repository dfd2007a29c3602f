package unnamed

import android.webkit.ValueCallback

/*
 * The app's types that ReportCoroutine kinds 12, 13 and 14 take, as far as they call them. Kind 12
 * forwards the sources stream of ImportMediaCoroutine's /v1/sources request, and kinds 13 and 14
 * sniff a stream out of a WebView page; those callers and the bodies of the lambdas below are not
 * in the tree (nor does Robolectric's WebView run a page), so the lambdas throw when run.
 */

/** The sources request's response scope and its stream of updates. */
interface ChannelOwner {
    fun updates(): ValueFlow
}

interface ChannelScope {
    val owner: ChannelOwner
}

/** Where the sources stream's updates go (the sources screen's VideoSource). */
interface ForwardTarget

/** Collects the sources stream into its target (kind 12). */
class ForwardingCollector(scope: ChannelScope, target: ForwardTarget?, uploader: ReportUploader?, baseUrl: String?)

/** The page sniffer, where it hands a found stream URL, and the state the sniffing shares. */
interface StreamSniffer
interface UrlSink
interface SharedState

/** Sniffs the page at url (kind 14's coroutineScope body). */
class SniffTask(sniffer: StreamSniffer?, url: String?, referer: String?, state: SharedState?, completion: Any?) : Function2 {
    override fun invoke(p1: Any?, p2: Any?): Any? =
        throw UnsupportedOperationException("SniffTask: the tree does not hold its body")
}

/** Takes the page script's answer: the first .m3u8 URL found, or "" (kind 13). */
class ScriptResultCallback(sink: UrlSink?, state: SharedState?) : ValueCallback<String> {
    override fun onReceiveValue(value: String?): Unit =
        throw UnsupportedOperationException("ScriptResultCallback: the tree does not hold its body")
}
