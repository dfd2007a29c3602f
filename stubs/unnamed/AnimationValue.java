// Stand-in for the animation value (AnimationVector) that a Compose animation node holds (a type only here).
package unnamed;

public class AnimationValue {
}
