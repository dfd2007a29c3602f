// Stand-in for androidx.lifecycle.ViewModelStoreOwner under the name SavedStateHandlesController uses.
package unnamed;

public interface StateOwner extends ViewModelOwner {
}
