package unnamed;

/** Subtitle settings, stored by key (AppCoroutine label 15). */
public final class SubtitleSettings {
    public final String key;

    public SubtitleSettings(String key) {
        this.key = key;
    }
}
