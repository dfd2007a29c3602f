package unnamed;

/** A string setting; AppCoroutine label 24 saves a state's value into it. How it saves is not in the tree. */
public abstract class StringSettingStore {
    public abstract void save(String value);

    /** TorrentSessionTask kind 20's setting (its store is not in the tree). */
    public StringSetting settings;

    public interface StringSetting {
        void put(String value);
    }
}
