// Stand-in for androidx.compose.runtime.saveable.SaveableHolder: keeps a rememberSaveable value
// registered with the registry while it is in the composition, saved through its saver.
package unnamed;

public final class SaveableHolder implements RememberObserver, ValueProvider {
    public mz3 saver;
    public ResourceRegistry registry;
    public String key;
    public Object value;
    public Object[] inputs;
    public Resource entry;

    public SaveableHolder(mz3 saver, ResourceRegistry registry, String key, Object value, Object[] inputs) {
        this.saver = saver;
        this.registry = registry;
        this.key = key;
        this.value = value;
        this.inputs = inputs;
    }

    public void update(mz3 saver, ResourceRegistry registry, String key, Object value, Object[] inputs) {
        boolean moved = this.registry != registry || !this.key.equals(key);
        this.saver = saver;
        this.value = value;
        this.inputs = inputs;
        if (moved) {
            onForgotten();
            this.registry = registry;
            this.key = key;
            onRemembered();
        }
    }

    @Override
    public Object get() {
        return saver.o((ey3) registry, value);
    }

    /**
     * Registers without first checking that the current value can be saved, unlike Compose's
     * SaveableHolder, which throws at registration for a value the registry rejects.
     */
    @Override
    public void onRemembered() {
        if (registry != null) {
            entry = registry.getOrCreate(key, this);
        }
    }

    @Override
    public void onForgotten() {
        if (entry != null) {
            entry.unregister();
            entry = null;
        }
    }
}
