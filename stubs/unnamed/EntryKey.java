// Stand-in for a NavEntry's content key as NavDisplay keeps it in its content map (renamed EntryKey):
// equal for equal entry keys.
package unnamed;

import java.util.Objects;

public final class EntryKey {
    public final ScreenEntry entry;

    public EntryKey(ScreenEntry entry) {
        this.entry = entry;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof EntryKey && Objects.equals(((EntryKey) other).entry.key, entry.key);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(entry.key);
    }
}
