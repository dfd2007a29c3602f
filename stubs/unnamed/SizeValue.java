// Stand-in for the target that AnimatedSizeModifierNode hands its size animation (renamed SizeValue):
// d gives its value for a state.
package unnamed;

public interface SizeValue {
    float d(Object state);
}
