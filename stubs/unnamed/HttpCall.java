// Stand-in for androidx.savedstate.SavedStateRegistry (the code names it HttpCall where it reads
// restored state). Its data lives in the first-commit SavedStateRestorer (the registry's impl:
// providers, restoredState, restored, attached); the calls that read and write it are here.
package unnamed;

import android.os.Bundle;

import java.util.Map;

public final class HttpCall {
    public static final String SAVED_COMPONENTS_KEY = "androidx.lifecycle.BundlableSavedStateRegistry.key";
    public final SavedStateRestorer impl;

    public HttpCall(SavedStateRestorer impl) {
        this.impl = impl;
    }

    /** Hands out (once) the state saved under key by the previous instance, or null. */
    public Bundle consumeRestoredState(String key) {
        if (!impl.restored) {
            sw.reportIllegalState("You can 'consumeRestoredStateForKey' only after super.onCreate of corresponding component");
        }
        Bundle state = impl.restoredState;
        if (state == null) {
            return null;
        }
        Bundle consumed = state.getBundle(key);
        state.remove(key);
        if (state.isEmpty()) {
            impl.restoredState = null;
        }
        return consumed;
    }

    public void registerSavedStateProvider(String key, BundleProvider provider) {
        synchronized (impl.components) {
            if (impl.providers.containsKey(key)) {
                throw new IllegalArgumentException("SavedStateProvider with the given key is already registered");
            }
            impl.providers.put(key, provider);
        }
    }

    public void unregisterSavedStateProvider(String key) {
        synchronized (impl.components) {
            impl.providers.remove(key);
        }
    }

    public void performRestore(Bundle savedState) {
        if (!impl.attached) {
            impl.attach();
        }
        if (impl.restored) {
            sw.reportIllegalState("SavedStateRegistry was already restored.");
        }
        impl.restoredState = savedState != null ? savedState.getBundle(SAVED_COMPONENTS_KEY) : null;
        impl.restored = true;
    }

    public void performSave(Bundle outState) {
        Bundle state = new Bundle();
        if (impl.restoredState != null) {
            state.putAll(impl.restoredState);
        }
        synchronized (impl.components) {
            for (Object entry : impl.providers.entrySet()) {
                Map.Entry e = (Map.Entry) entry;
                state.putBundle((String) e.getKey(), ((BundleProvider) e.getValue()).getBundle());
            }
        }
        if (!state.isEmpty()) {
            outState.putBundle(SAVED_COMPONENTS_KEY, state);
        }
    }
}
