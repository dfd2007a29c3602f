/*
 * Holds per-screen inputs, the session state taken from args.g(), and a controller that
 * getController reads from a yo4 built over a SavedStateController referring to this holder.
 */
package unnamed;

import android.os.Bundle;

public final class ScreenViewModelHolder {

    public final ug5 sessionState;

    public final Long timestamp;

    public final Bundle savedArgs;

    public final ug0 scopeProvider;

    public final sg5 events;

    public final yo4 lazyController;

    public ScreenViewModelHolder(wg5 args, Long timestamp, Bundle savedArgs, ug0 scopeProvider, sg5 events) {
        // getClass() makes a null scopeProvider or events fail here.
        scopeProvider.getClass();
        events.getClass();
        ug5 backstackEntryPtr = args.g();
        this.sessionState = backstackEntryPtr;
        this.timestamp = timestamp;
        this.savedArgs = savedArgs;
        this.scopeProvider = scopeProvider;
        this.events = events;
        // Built last, so every field is already set when the holder is handed to
        // SavedStateController.
        this.lazyController = new yo4(new SavedStateController(this, (byte) 23));
    }

    public final bh5 getController() {
        return (bh5) this.lazyController.getValue();
    }
}
