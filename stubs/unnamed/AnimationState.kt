// Stand-in for androidx.compose.animation.core.AnimationState (renamed), kept as a type.
package unnamed

interface AnimationState<T>
