// Stand-in for androidx.lifecycle.viewmodel.CreationExtras under the name the screens use.
package unnamed;

public class ViewModelExtras extends ExtrasBundle {
}
