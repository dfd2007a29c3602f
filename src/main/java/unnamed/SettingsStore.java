package unnamed;

/**
 * The player's store of the current time, which the player's clock shows. The app clock
 * (PeriodicTickTask kind 3) stores the time in whole seconds every interval.
 */
public final class SettingsStore {
    public final MutableState time = AndroidUtils.stateOf(0L);

    public final void updateTime(long seconds) {
        time.setValue(seconds);
    }
}
