// Stand-in for androidx.savedstate.SavedStateRegistryOwner under the obfuscated name iz3.
package unnamed;

public interface iz3 extends LifecycleOwner {
    HttpCall getSavedStateRegistry();
}
