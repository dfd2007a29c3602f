package unnamed;

/**
 * The activity-retained component (Hilt's ActivityRetainedComponent) that ViewModelHolder keeps
 * across configuration changes. Its bindings come with the app's hand-written DI components.
 */
public class RetainedComponent {
}
