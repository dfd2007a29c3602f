// Stand-in for androidx.lifecycle.SavedStateHandlesVM (renamed HandlesHolder): the view model that
// keeps the SavedStateHandles of an owner by key.
package unnamed;

import java.util.LinkedHashMap;

public class HandlesHolder extends androidx.lifecycle.ViewModel {
    public final LinkedHashMap handles = new LinkedHashMap();
}
