// Stand-in for Hilt's ActivityRetainedComponentViewModel (with SavedStateHandleHolder's saved
// state): a served ViewModel that keeps the retained component across configuration changes.
package unnamed;

public class ViewModelHolder extends androidx.lifecycle.ViewModel {
    public final RetainedComponent component;
    public Object savedState;

    public ViewModelHolder(RetainedComponent component) {
        this.component = component;
    }
}
