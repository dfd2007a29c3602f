// Stand-in for the Hilt component record that QueryDispatcher's default mode builds a SyncJob
// from (renamed ComponentRef; component.library is the singleton component).
package unnamed;

public final class ComponentRef {
    public Parent component;

    public static final class Parent {
        public LibraryComponent library;
    }
}
