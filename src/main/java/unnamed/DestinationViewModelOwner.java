/*
 * Ties a ViewModelStore to a navigation destination and its argument Bundle. It also supplies the
 * creation extras used when view models are built for that destination.
 */
package unnamed;

import android.os.Bundle;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import java.util.Arrays;
import java.util.LinkedHashMap;

public final class DestinationViewModelOwner implements EntryOwner, ViewModelStoreOwner {
    public final ViewModelStore viewModelStore;
    public final NavDestination destination;
    public final SavedStateOwner savedStateOwner;
    public final Bundle arguments;

    public DestinationViewModelOwner(ViewModelStore viewModelStore, NavDestination destination, SavedStateOwner savedStateOwner,
                                     Bundle arguments) {
        this.viewModelStore = viewModelStore;
        this.destination = destination;
        this.savedStateOwner = savedStateOwner;
        this.arguments = arguments;
    }

    @Override
    public final NavDestination getDestination() {
        return this.destination;
    }

    @Override
    public final MutableCreationExtras getDefaultViewModelCreationExtras() {
        MutableCreationExtras extras = new MutableCreationExtras(this.savedStateOwner);
        // Starts from an empty Bundle, since bundleOf receives a zero-length array.
        Bundle merged = FileUtils2.bundleOf(Arrays.copyOf(new DownloadSnapshot[0], 0));
        LinkedHashMap extrasMap = extras.map;
        Bundle existing = (Bundle) extrasMap.get(StateFlowDefaults.argumentsKey);
        if (existing != null) {
            // Arguments already present in the extras are copied first, so on a duplicate key this
            // owner's arguments win.
            merged.putAll(existing);
        }
        merged.putAll(this.arguments);
        extrasMap.put(StateFlowDefaults.argumentsKey, merged);
        // Each call returns new extras holding the merged Bundle and this owner under their keys.
        extrasMap.put(StateFlowDefaults.entryKey, this);

        return extras;
    }

    @Override
    public final ViewModelStore getViewModelStore() {
        return this.viewModelStore;
    }
}
