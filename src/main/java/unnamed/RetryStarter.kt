/*
 * Wraps the listener, the downloader and both flags in a DownloadAttempt and runs it through the
 * downloader's execute.
 */
package unnamed

internal suspend fun retryStarter(
    listener: ActionHandler,
    downloader: ThreadLocalHolder,
    allowRetry: Boolean,
    allowResume: Boolean,
): Reading? {
    val fileName = DownloadAttempt(null, listener, downloader, allowResume, allowRetry)
    return downloader.execute(allowRetry, fileName)
}
