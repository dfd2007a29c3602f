// Stand-in for androidx.lifecycle.ViewModelProviders.defaultCreationExtras (renamed).
package unnamed;

public final class CreationDefaults {
    /** The owner's default creation extras, or empty ones when it has none. */
    public static ExtrasBundle defaultExtras(ViewModelHost owner) {
        if (owner instanceof ComposeActivity) {
            return ((ComposeActivity) owner).getDefaultViewModelCreationExtras();
        }
        return new ViewModelExtras();
    }
}
