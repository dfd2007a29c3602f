// Stand-in for androidx.lifecycle.viewmodel.MutableCreationExtras under the renamed name
// MutableCreationExtras: an ExtrasBundle whose entries live in map, started from an owner's defaults.
package unnamed;

import androidx.lifecycle.viewmodel.CreationExtras;

import java.util.LinkedHashMap;

public class MutableCreationExtras extends ExtrasBundle {
    public final LinkedHashMap map = new LinkedHashMap();

    public MutableCreationExtras(SavedStateOwner owner) {
        map.putAll(owner.getDefaultViewModelCreationExtras().values);
    }

    @Override
    public <T> T get(CreationExtras.Key<T> key) {
        return (T) map.get(key);
    }

    @Override
    public <T> void set(CreationExtras.Key<T> key, T value) {
        map.put(key, value);
    }
}
