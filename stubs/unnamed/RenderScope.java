// Stand-in for the Compose draw-modifier scope that QueryDispatcher mode 0 draws in (renamed
// RenderScope; layout.packedSize() is the packed size, draw records a draw job). Called members
// only; the Compose stand-in gives it a body.
package unnamed;

public abstract class RenderScope {
    public Layout layout;

    public abstract Object draw(Object job);

    public interface Layout {
        long packedSize();
    }
}
