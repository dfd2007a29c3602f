// Stand-in for GraphicsLayerImpl's shadow settings (renamed ShadowState; kept, not used for drawing).
package unnamed;

public final class ShadowState {
}
