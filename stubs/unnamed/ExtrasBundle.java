// Stand-in for androidx.lifecycle.viewmodel.MutableCreationExtras under the renamed ExtrasBundle.
package unnamed;

import androidx.lifecycle.viewmodel.CreationExtras;

import java.util.HashMap;

/**
 * Always starts empty, unlike MutableCreationExtras, which can copy initial extras.
 */
public class ExtrasBundle extends CreationExtras {
    public final HashMap<CreationExtras.Key<?>, Object> values = new HashMap<>();

    @Override
    public <T> T get(CreationExtras.Key<T> key) {
        return (T) values.get(key);
    }

    public <T> void set(CreationExtras.Key<T> key, T value) {
        values.put(key, value);
    }
}
