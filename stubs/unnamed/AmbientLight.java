// Stand-in for GraphicsLayerImpl's light settings (renamed AmbientLight; kept, not used for drawing).
package unnamed;

public final class AmbientLight {
}
