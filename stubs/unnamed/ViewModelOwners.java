// Stand-in for androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner (renamed
// ViewModelOwners): the owner the host provides, or null.
package unnamed;

public final class ViewModelOwners {
    public static final LocalProvider local = new LocalProvider(() -> null, (byte) 0);

    public static ViewModelOwner current(Composer composer) {
        return (ViewModelOwner) composer.consume(local);
    }
}
