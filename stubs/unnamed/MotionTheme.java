// Stand-in for the first value MotionConfig holds (renamed MotionTheme; a type only here).
package unnamed;

public class MotionTheme {
}
