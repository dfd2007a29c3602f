// Stand-in for androidx.compose.runtime.saveable.SaveableStateRegistryImpl, the implementation of
// the first-commit ResourceRegistry interface (SaveableStateRegistry): values restored from the
// host's saved state, handed out once by key, and providers asked for values when it saves.
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class SaveableRegistry implements ResourceRegistry, ey3 {
    final LinkedHashMap<String, List<Object>> restored = new LinkedHashMap<>();
    final LinkedHashMap<String, List<ValueProvider>> providers = new LinkedHashMap<>();

    public SaveableRegistry(Bundle saved) {
        if (saved != null) {
            for (String key : saved.keySet()) {
                restored.put(key, new ArrayList<Object>((ArrayList) saved.get(key)));
            }
        }
    }

    /**
     * Takes any key, blank ones too, unlike Compose's SaveableStateRegistryImpl, which rejects a
     * blank key with IllegalArgumentException.
     */
    @Override
    public Resource getOrCreate(String key, ValueProvider valueProvider) {
        providers.computeIfAbsent(key, k -> new ArrayList<>()).add(valueProvider);
        return () -> {
            List<ValueProvider> list = providers.get(key);
            if (list != null) {
                list.remove(valueProvider);
                if (list.isEmpty()) {
                    providers.remove(key);
                }
            }
        };
    }

    /** Whether a Bundle can hold value. */
    @Override
    public boolean contains(Object value) {
        return value == null || value instanceof Serializable || value instanceof Parcelable || value instanceof CharSequence;
    }

    /** The values of every provider by key, with restored values nobody took. */
    @Override
    public Map getAll() {
        LinkedHashMap<String, List<Object>> out = new LinkedHashMap<>(restored);
        for (Map.Entry<String, List<ValueProvider>> entry : providers.entrySet()) {
            ArrayList<Object> values = new ArrayList<>();
            for (ValueProvider provider : entry.getValue()) {
                Object value = provider.get();
                if (!contains(value)) {
                    throw new IllegalArgumentException(value + " cannot be saved using the current SaveableStateRegistry.");
                }
                values.add(value);
            }
            out.put(entry.getKey(), values);
        }
        return out;
    }

    /** Takes the first value restored under key. */
    @Override
    public Object get(String key) {
        List<Object> list = restored.remove(key);
        if (list == null || list.isEmpty()) {
            return null;
        }
        if (list.size() > 1) {
            restored.put(key, new ArrayList<>(list.subList(1, list.size())));
        }
        return list.get(0);
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        for (Object entry : getAll().entrySet()) {
            Map.Entry e = (Map.Entry) entry;
            bundle.putParcelableArrayList((String) e.getKey(), new ArrayList((List) e.getValue()));
        }
        return bundle;
    }
}
