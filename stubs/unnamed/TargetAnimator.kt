// Stand-in for compose-animation's Animatable as the renamed holders use it (renamed TargetAnimator):
// animates to a target.
package unnamed

interface TargetAnimator {
    suspend fun animateTo(target: Long)
}
