// Stand-in for the top app bar's vertical arrangement (renamed SpacingArrangement): b is its spacing.
package unnamed;

public interface SpacingArrangement {
    float b();
}
