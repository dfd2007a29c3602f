package unnamed

/** Where crash and session reports go, when the app provides one. */
interface Target {
    suspend fun send(subject: String, message: String, source: String)
}
