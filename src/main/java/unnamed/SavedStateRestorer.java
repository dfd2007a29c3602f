/*
 * Keeps saved-state restore bookkeeping for a lifecycle owner. attach() must run only once, while
 * the owner's lifecycle is still INITIALIZED. It notifies the controller and registers a lifecycle
 * observer before marking itself attached, and a second call reports an illegal state.
 */
package unnamed;

import android.os.Bundle;

import java.util.LinkedHashMap;

public final class SavedStateRestorer {

    public final iz3 owner;
    public final SavedStateController controller;
    public final ComponentRegistry components;
    public final LinkedHashMap providers;
    public boolean allowRestore;
    public boolean attached;
    public boolean restored;
    public Bundle restoredState;

    public SavedStateRestorer(iz3 owner, SavedStateController controller) {
        this.owner = owner;
        this.controller = controller;
        this.components = new ComponentRegistry((byte)4);
        this.providers = new LinkedHashMap();
        this.allowRestore = true;
    }

    public final void attach() {
        // Called in any later state, attach() reports an illegal state and returns without
        // touching the controller or observers.
        if (this.owner.getLifecycle().currentState != LifecycleState.INITIALIZED) {
            sw.reportIllegalState("Restarter must be created only during owner's initialization stage");
            return;
        }
        if (!this.attached) {
            this.controller.onAttach();
            this.owner.getLifecycle().addObserver(new gj2(this, (byte)3));
            this.attached = true;
        } else {
            sw.reportIllegalState("SavedStateRegistry was already attached.");
        }
    }
}
