/*
 * Callback that receives an unscaled float array and a zoom value.
 */
package unnamed;

public interface VertexScaler {

    void apply(float[] unscaled, float zoom);
}
