/*
 * Saves and restores state for a set of saved state handles through a registry. performRestore
 * merges any previously restored bundle with the one consumed from the registry under a fixed key,
 * then forces the handles holder to be created. getBundle builds the outgoing bundle from that
 * restored state plus each handle's non-empty saved state, and clears the restored flag.
 */
package unnamed;

import android.os.Bundle;

import java.util.Arrays;
import java.util.Map;
import java.util.Set;

public final class SavedStateHandlesController implements BundleProvider {
    public final LazyProvider handlesProvider;
    public boolean restored;
    public Bundle restoredState;
    public final HttpCall registry;

    public SavedStateHandlesController(HttpCall httpCall, StateOwner owner) {
        this.registry = httpCall;
        this.handlesProvider = new LazyProvider(new ImageFetcherCallback(owner, (byte) 29));
    }

    @Override
    public final Bundle getBundle() {
        // Restored entries are copied in first, so a handle that saves under the same key replaces
        // its old entry.
        Bundle bundle = FileUtils2.bundleOf(Arrays.copyOf(new DownloadSnapshot[0], 0));
        Bundle bundle2 = this.restoredState;
        if (bundle2 != null) {
            bundle.putAll(bundle2);
        }
        for (Map.Entry entry : (Set<Map.Entry>) ((HandlesHolder) this.handlesProvider.getValue()).handles.entrySet()) {
            String str = (String) entry.getKey();
            Bundle a = ((StateSnapshotter) ((HandleEntry) entry.getValue()).handle.stateProvider).saveState();
            // Handles with nothing to save add no entry.
            if (!a.isEmpty()) {
                bundle.putBundle(str, a);
            }
        }
        // Clearing the flag lets the next performRestore consume from the registry again.
        this.restored = false;
        return bundle;
    }

    public final void performRestore() {
        // Repeat calls before the next getBundle do nothing. Consumed state is layered over
        // earlier restored state and wins on equal keys.
        if (!this.restored) {
            Bundle consumed = this.registry.consumeRestoredState("androidx.lifecycle.internal.SavedStateHandlesProvider");
            Bundle bundle = FileUtils2.bundleOf(Arrays.copyOf(new DownloadSnapshot[0], 0));
            Bundle bundle2 = this.restoredState;
            if (bundle2 != null) {
                bundle.putAll(bundle2);
            }
            if (consumed != null) {
                bundle.putAll(consumed);
            }
            this.restoredState = bundle;
            this.restored = true;
            // forces the handles holder to be created
            HandlesHolder handles = (HandlesHolder) this.handlesProvider.getValue();
        }
    }
}
