// Stand-in for androidx.compose.animation.core.AnimationVector1D (renamed AnimatedFloat).
package unnamed

class AnimatedFloat(@JvmField var value: Float)
