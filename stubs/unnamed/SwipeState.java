// Stand-in for androidx.compose.foundation.gestures.DraggableNode (renamed SwipeState): what
// ElementFactory (DraggableElement) gives it. The plain renderer runs no gestures, so it keeps the
// values and does nothing with them.
package unnamed;

public class SwipeState extends ElementNode {
    public Transformer shape;
    public boolean fillEnabled;
    public ContentLambda startIndicator;
    public ContentLambda endIndicator;
    public boolean enabled;
    public ActionDispatcher spec;
    public boolean clip;
    public Border border;
    public Orientation orientation;

    public SwipeState(ActionDispatcher spec, boolean clip, Border border, Orientation orientation) {
        this.spec = spec;
        this.clip = clip;
        this.border = border;
        this.orientation = orientation;
    }

    public void updateFrom(ActionDispatcher spec, boolean clip, Border border, Orientation orientation, boolean changed) {
        this.spec = spec;
        this.clip = clip;
        this.border = border;
        this.orientation = orientation;
    }
}
