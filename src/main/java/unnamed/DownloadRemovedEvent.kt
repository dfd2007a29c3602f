package unnamed

/** Sent when a picked file has been imported. */
class DownloadRemovedEvent(val content: DownloadContentRef)
