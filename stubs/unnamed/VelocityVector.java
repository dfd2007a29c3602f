// Stand-in for an animation's velocity vector (renamed VelocityVector; a type only here).
package unnamed;

public class VelocityVector {
}
