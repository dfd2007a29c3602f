// Stand-in for androidx.lifecycle.ViewModelStoreOwner under the name the screens use.
package unnamed;

public interface ViewModelOwner extends ViewModelHost {
}
