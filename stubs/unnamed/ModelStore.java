// Stand-in for androidx.lifecycle.ViewModelStore under the renamed ModelStore: the served class.
package unnamed;

public class ModelStore extends androidx.lifecycle.ViewModelStore {
}
