package unnamed

/**
 * Suspend actions on a [RefreshController]; [kind] selects the action:
 * 0 refreshes with default priority, 1 cancels when the argument is false,
 * any other value refreshes with user-input priority.
 */
class ProgressSuspendLambda2(private val controller: RefreshController, private val kind: Byte) : suspend (Any?) -> Unit {

    override suspend fun invoke(arg: Any?) {
        when (kind.toInt()) {
            0 -> controller.refresh(MutatePriority.Default)
            // For kind 1, arg must be a Boolean, or the cast throws. Other kinds ignore arg.
            1 -> if (!(arg as Boolean)) controller.reset()
            else -> controller.refresh(MutatePriority.UserInput)
        }
    }
}
