// Stand-in for the after-frame callback of compose-foundation's UpdatableAnimationState (renamed
// StepListener).
package unnamed

interface StepListener {
    fun onStep()
}
