// Stand-in for androidx.compose.animation.core.FiniteAnimationSpec under the obfuscated name ki4 (a type only here).
package unnamed;

public interface ki4 {
}
