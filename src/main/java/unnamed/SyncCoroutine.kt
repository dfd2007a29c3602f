package unnamed

internal suspend fun syncCoroutine(
    checkLocal: Boolean,
    sync: PhoneAuthViewModel,
    target: AuthSession?,
    forceRefresh: Boolean
) {
    // A valid stored session sets a result only if none is set yet, and never requests a code.
    if (checkLocal && sync.repository.isSessionValid()) {
        sync.uiState.compareAndSet(null, AuthResult(""))
        return
    }
    // If no session comes back, the function ends without setting any state.
    val session: AuthSession = target ?: sync.requestCode(null, forceRefresh) ?: return
    // Each returned step asks for a fresh code until no further step comes back.
    var step: VerificationStep? = sync.waitForCode(session)
    while (step != null) {
        val next: AuthSession = sync.requestCode(step.token, true) ?: break
        step = sync.waitForCode(next)
    }
}
