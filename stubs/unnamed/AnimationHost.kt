// Stand-in for a compose-animation holder of an Animatable (renamed AnimationHost).
package unnamed

interface AnimationHost {
    val animator: TargetAnimator
}
