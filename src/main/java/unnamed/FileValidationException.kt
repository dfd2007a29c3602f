package unnamed

/** A local file that can't be played; reason is the message shown to the user. */
class FileValidationException(val reason: String) : Exception(reason)
