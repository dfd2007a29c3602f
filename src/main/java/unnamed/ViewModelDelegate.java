/*
 * Lazily resolves a ViewModelHolder from the host's view model store on the first getValue and
 * caches its component, using double-checked locking on lock with the volatile value field.
 */
package unnamed;

public final class ViewModelDelegate implements LazyValue {
    public volatile RetainedComponent value;
    public final Object lock;
    public final ViewModelHost storeOwner;
    public final ViewModelHost factoryOwner;


    public ViewModelDelegate(ViewModelHost viewModelHost) {
        this.lock = new Object();
        this.storeOwner = viewModelHost;
        this.factoryOwner = viewModelHost;
    }

    @Override
    public final Object getValue() {
        // Lock-free fast path; volatile makes a component stored by another thread visible here.
        if (this.value == null) {
            synchronized (this.lock) {
                // Checked again under the lock, so racing threads build the provider only once.
                if (this.value == null) {
                    ViewModelHost viewModelStoreOwner = this.storeOwner;
                    ViewModelHost viewModelStoreOwner2 = this.factoryOwner;
                    ViewModelFactory factory = new ViewModelFactory(viewModelStoreOwner2, (byte) 0);
                    ModelStore viewModelStore = viewModelStoreOwner.getViewModelStore();
                    ExtrasBundle extras = CreationDefaults.defaultExtras(viewModelStoreOwner);
                    extras.getClass();
                    ModelProvider viewModelProvider = new ModelProvider(viewModelStore, factory, extras);
                    ClassRef viewModelClass = ClassRefs.of(ViewModelHolder.class);
                    String canonicalName = viewModelClass.getQualifiedName();
                    // The store key needs the qualified name, which local and anonymous classes
                    // lack.
                    if (canonicalName == null) {
                        throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                    }
                    // The key uses ViewModelProvider's default-key prefix, so this lookup gets the
                    // same holder as other default-keyed requests for the class.
                    ViewModelHolder viewModel = (ViewModelHolder) viewModelProvider.get(viewModelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName));
                    // If component is null, value stays null and the next call resolves it again.
                    this.value = viewModel.component;
                }
            }
        }
        return this.value;
    }
}
