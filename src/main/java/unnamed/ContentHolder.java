/*
 * Wraps one content state in a final public field set at construction.
 */
package unnamed;

public final class ContentHolder {
    public final ContentState state;

    public ContentHolder(ContentState invoker) {
        this.state = invoker;
    }
}
