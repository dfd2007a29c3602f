package unnamed

import android.net.Uri

/** A local video that opened and passed the checks: its Uri, display name and MIME type. */
class LoadSuccess(val uri: Uri?, val label: String, val mimeType: String?)
