// Stand-in for androidx.lifecycle.LifecycleOwner: its lifecycle is the renamed registry.
package unnamed;

public interface LifecycleOwner {
    LifecycleRegistry getLifecycle();
}
