/*
 * Builds the application component from its factory on first request and returns that same
 * instance on every later call.
 */
package unnamed;

/** The application component, made once on first use (Hilt's ApplicationComponentManager). */
public final class ComponentManager {
    public final ComponentFactory factory;
    private volatile LibraryComponent component;

    public ComponentManager(ComponentFactory factory) {
        this.factory = factory;
    }

    public Object generatedComponent() {
        if (component == null) {
            synchronized (this) {
                // Checked again under the lock so that two threads racing through the first call
                // create only one component.
                if (component == null) {
                    component = factory.create();
                }
            }
        }
        return component;
    }
}
