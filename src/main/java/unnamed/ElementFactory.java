/*
 * Node factory that holds a swipe element's configuration and either builds a new SwipeState from
 * it or pushes it into an existing one. create sets every field on a fresh state. update copies
 * changes over and tells the state through updateFrom whether the shape or the enabled flag
 * changed. equals and hashCode cover all eight fields, so identical configurations compare equal.
 */
package unnamed;

public final class ElementFactory extends NodeFactory
{
    /**
     * One ActionDispatcher shared by every state this factory creates or updates.
     */
    public static final ActionDispatcher DEFAULT_SPEC;
    public final Transformer shape;
    public final Orientation shapeType;
    public final boolean clip;
    public final Border border;
    public final boolean fillEnabled;
    public final ContentLambda startIndicator;
    public final ContentLambda endIndicator;
    public final boolean enabled;

    static {
        DEFAULT_SPEC = new ActionDispatcher((byte)5);
    }

    public ElementFactory(final Transformer shape, final Orientation shapeType, final boolean clip, final Border border, final boolean fillEnabled, final ContentLambda startIndicator, final ContentLambda endIndicator, final boolean enabled) {
        this.shape = shape;
        this.shapeType = shapeType;
        this.clip = clip;
        this.border = border;
        this.fillEnabled = fillEnabled;
        this.startIndicator = startIndicator;
        this.endIndicator = endIndicator;
        this.enabled = enabled;
    }

    @Override
    public ElementNode create() {
        // The spec, clip, border and shape type go through the constructor; the remaining fields
        // are assigned afterwards.
        final SwipeState swipeState = new SwipeState(ElementFactory.DEFAULT_SPEC, this.clip, this.border, this.shapeType);
        swipeState.shape = this.shape;
        swipeState.fillEnabled = this.fillEnabled;
        swipeState.startIndicator = this.startIndicator;
        swipeState.endIndicator = this.endIndicator;
        swipeState.enabled = this.enabled;
        return (ElementNode)swipeState;
    }

    @Override
    public void update(final ElementNode elementNode) {
        final SwipeState swipeState = (SwipeState)elementNode;
        // Becomes 1 only when the shape or the enabled flag differs; the indicators and
        // fillEnabled are copied every time without raising it. Example: changing only fillEnabled
        // passes false to updateFrom.
        int updateFrom = 0;
        if (!ObjectsUtil.equal(swipeState.shape, this.shape)) {
            swipeState.shape = this.shape;
            updateFrom = 1;
        }
        final boolean enabled = swipeState.enabled;
        final boolean enabled2 = this.enabled;
        if (enabled != enabled2) {
            updateFrom = 1;
            swipeState.enabled = enabled2;
        }
        swipeState.endIndicator = this.endIndicator;
        swipeState.startIndicator = this.startIndicator;
        swipeState.fillEnabled = this.fillEnabled;
        // clip, border and shapeType are not assigned here but handed to updateFrom together with
        // the change flag.
        swipeState.updateFrom(ElementFactory.DEFAULT_SPEC, this.clip, this.border, this.shapeType, (boolean)(updateFrom != 0));
    }

    @Override
    public int hashCode() {
        final Border border = this.border;
        // Folds shape, shapeType, clip, border (0 when null), fillEnabled, startIndicator,
        // endIndicator and enabled with multiplier 31, matching the fields compared in equals.
        final int clipHash = FormatUtils.combine((this.shapeType.hashCode() + this.shape.hashCode() * 31) * 31, 31, this.clip);
        final int fillHash = FormatUtils.combine((clipHash + ((border != null) ? border.hashCode() : 0)) * 31, 31, this.fillEnabled);
        return Boolean.hashCode(this.enabled) + (this.endIndicator.hashCode() + (this.startIndicator.hashCode() + fillHash) * 31) * 31;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || this.getClass() != o.getClass()) {
            return false;
        }
        final ElementFactory swipeNodeFactory = (ElementFactory)o;
        // shapeType is compared by reference and the booleans by value; the remaining object
        // fields go through ObjectsUtil.equal.
        return ObjectsUtil.equal(this.shape, swipeNodeFactory.shape) && this.shapeType == swipeNodeFactory.shapeType && this.clip == swipeNodeFactory.clip && ObjectsUtil.equal(this.border, swipeNodeFactory.border) && this.fillEnabled == swipeNodeFactory.fillEnabled && ObjectsUtil.equal(this.startIndicator, swipeNodeFactory.startIndicator) && ObjectsUtil.equal(this.endIndicator, swipeNodeFactory.endIndicator) && this.enabled == swipeNodeFactory.enabled;
    }
}
