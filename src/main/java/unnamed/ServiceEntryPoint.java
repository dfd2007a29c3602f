package unnamed;

/** The service component's view of the application component that holds its singletons. */
public final class ServiceEntryPoint implements ComponentProvider {
    public final LibraryComponent holder;

    public ServiceEntryPoint(LibraryComponent holder) {
        this.holder = holder;
    }
}
