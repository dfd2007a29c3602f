// Stand-in for androidx.compose.animation.core.FiniteAnimationSpec under the obfuscated name ki4: a ScreenRequest.
package unnamed;

public interface ki4 extends ScreenRequest {
}
