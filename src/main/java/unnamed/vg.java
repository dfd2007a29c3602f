/*
 * Declares a with a default result of 0 and an abstract i method over sizes and positions arrays.
 */
package unnamed;

public interface vg {
    default float a() {
        return 0.0f;
    }

    void i(vr0 context, int size, int[] sizes, int[] positions);
}
