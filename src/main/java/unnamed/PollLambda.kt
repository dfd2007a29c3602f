package unnamed

/**
 * The sign-in manager's merged suspend lambdas. Kind 15: the presence poll of the signed-in device
 * (ApiService.updatePresence), answering Unit, or the failure that the presence loop backs off on.
 */
class PollLambda(private val manager: DeviceLoginManager, private val completion: Continuation?, private val kind: Byte) : Function2 {
    override fun invoke(scope: Any?, continuation: Any?): Any? = startOn(continuation) {
        manager.scope.updatePresence()
        Unit
    }
}
