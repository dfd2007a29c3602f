/*
 * Continuation for saveDefaultOrder: t saves the resumed value, sets resumeLabel's sign bit and
 * calls saveDefaultOrder again with null and itself.
 */
package unnamed;

public final class SuspendStateWrapper extends af0 {
    public int resumeLabel;
    public final SettingsRepository repository;
    public Object value;

    public SuspendStateWrapper(SettingsRepository settingsRepository, af0 continuation) {
        super(continuation);
        this.repository = settingsRepository;
    }

    @Override
    public final Object t(Object obj) {
        this.value = obj;
        this.resumeLabel |= Integer.MIN_VALUE;
        return this.repository.saveDefaultOrder(null, this);
    }
}
