// Stand-in for androidx.compose.animation.core.FiniteAnimationSpec under the renamed name ScreenRequest (a type only here).
package unnamed;

public interface ScreenRequest {
}
