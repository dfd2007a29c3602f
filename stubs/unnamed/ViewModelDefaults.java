// Stand-in for the default factory and extras that lifecycle-viewmodel-compose's viewModel()
// reads from the owner (renamed ViewModelDefaults); an entry's owner hands on its parent's.
package unnamed;

public final class ViewModelDefaults {
    public static ViewModelFactory defaultFactory(ViewModelOwner owner) {
        if (owner instanceof EntryModelOwner) {
            owner = ((EntryModelOwner) owner).parent;
        }
        if (owner instanceof ComposeActivity) {
            return ((ComposeActivity) owner).defaultViewModelFactory();
        }
        return new ViewModelFactory(owner, (byte) 1);
    }

    public static ViewModelExtras defaultExtras(ViewModelOwner owner) {
        if (owner instanceof EntryModelOwner) {
            owner = ((EntryModelOwner) owner).parent;
        }
        if (owner instanceof ComposeActivity) {
            return ((ComposeActivity) owner).getDefaultViewModelCreationExtras();
        }
        return new ViewModelExtras();
    }

    /** Icons.Outlined.Search's cache (a main-screen tab icon). */
    public static ImageVector outlinedSearchIcon;
}
