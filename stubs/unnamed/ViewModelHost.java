// Stand-in for androidx.lifecycle.ViewModelStoreOwner under the renamed ViewModelHost: the served
// interface, with the store typed as the renamed ModelStore.
package unnamed;

public interface ViewModelHost extends androidx.lifecycle.ViewModelStoreOwner {
    @Override
    ModelStore getViewModelStore();
}
