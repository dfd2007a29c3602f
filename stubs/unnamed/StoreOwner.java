// Stand-in for androidx.lifecycle.ViewModelStoreOwner as the settings and library screens type
// LocalViewModelStoreOwner's value (renamed StoreOwner): the owner it stands for.
package unnamed;

public final class StoreOwner {
    public final ViewModelOwner owner;

    StoreOwner(ViewModelOwner owner) {
        this.owner = owner;
    }
}
