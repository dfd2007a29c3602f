// Stand-in for androidx.lifecycle.ViewModelProvider.Factory (the served interface) and the
// factory lambdas typed by it, a merged class whose kind picks the body: kind 0 is Hilt's retained
// component factory (makes the ViewModelHolder), kind 1 the activity's default factory (makes a
// view model through its no-argument constructor).
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.viewmodel.CreationExtras;

public class ViewModelFactory implements androidx.lifecycle.ViewModelProvider.Factory {
    public final Object owner;
    public final byte kind;

    public ViewModelFactory(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
        if (kind == 0) {
            return (T) new ViewModelHolder(new RetainedComponent());
        }
        try {
            return modelClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot create an instance of " + modelClass, e);
        }
    }
}
