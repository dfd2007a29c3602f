// Stand-in for androidx.lifecycle.ViewModelProvider under the renamed ModelProvider: the served
// class, with get taking the class first and the key second.
package unnamed;

public class ModelProvider extends androidx.lifecycle.ViewModelProvider {
    public ModelProvider(ModelStore store, ViewModelFactory factory, ExtrasBundle extras) {
        super(store, factory, extras);
    }

    public androidx.lifecycle.ViewModel get(ClassRef modelClass, String key) {
        return get(key, (Class<androidx.lifecycle.ViewModel>) modelClass.jClass);
    }
}
