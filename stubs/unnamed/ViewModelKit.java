// Stand-in for androidx.lifecycle.viewmodel.compose.ViewModelKt.viewModel (renamed ViewModelKit):
// the owner's view model of a class, made by factory on first request.
package unnamed;

public final class ViewModelKit {
    /** modelClass is a KClass, a Class or a ClassRef; key null means the class's default key. */
    public static Object viewModel(Object modelClass, ViewModelOwner owner, String key, ViewModelFactory factory, ExtrasBundle extras, Composer composer) {
        ClassRef ref;
        if (modelClass instanceof ClassRef) {
            ref = (ClassRef) modelClass;
        } else if (modelClass instanceof kotlin.reflect.KClass) {
            ref = new ClassRef(kotlin.jvm.JvmClassMappingKt.getJavaClass((kotlin.reflect.KClass) modelClass));
        } else {
            ref = new ClassRef((Class<?>) modelClass);
        }
        ModelProvider provider = new ModelProvider(owner.getViewModelStore(), factory != null ? factory : ViewModelDefaults.defaultFactory(owner), extras);
        return key != null ? provider.get(ref, key) : provider.get((Class<androidx.lifecycle.ViewModel>) ref.jClass);
    }

    /** rememberSaveableStateHolderNavEntryDecorator: the entries' saved state (kept by the composer here). */
    public static EntryDecorator rememberSaveableDecorator(Composer composer) {
        return EntryDecorator.INSTANCE;
    }
}
