package unnamed

/** A local file that was imported: its Uri as text and the name shown for it. */
class DownloadContentRef(val uri: String, val label: String)
