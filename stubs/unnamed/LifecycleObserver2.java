// Stand-in for androidx.lifecycle.LifecycleEventObserver (renamed LifecycleObserver2).
package unnamed;

public interface LifecycleObserver2 {
    void onStateChanged(LifecycleOwner owner, LifecycleEvent event);
}
