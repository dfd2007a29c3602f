// Stand-in for androidx.savedstate.SavedStateRegistry.SavedStateProvider under the renamed
// StateSnapshotter (saveState); BundleProvider is the same interface under its other name.
package unnamed;

import android.os.Bundle;

public interface StateSnapshotter extends BundleProvider {
    Bundle saveState();

    @Override
    default Bundle getBundle() {
        return saveState();
    }
}
