// Stand-in for androidx.compose.animation.EnterTransition (renamed MotionTheme; a type only here).
package unnamed;

public class MotionTheme {
}
