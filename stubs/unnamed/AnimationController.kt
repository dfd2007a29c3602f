// Stand-in for a second compose-animation holder of an Animatable (renamed AnimationController).
package unnamed

interface AnimationController {
    val animator: TargetAnimator
}
