package unnamed;

/**
 * The view-model component of one screen (Hilt's ViewModelC): it reaches the singletons through
 * the application's LibraryComponent.
 */
public final class ContentState {
    public final LibraryComponent component;

    public ContentState(LibraryComponent component) {
        this.component = component;
    }
}
