// Stand-in for a Compose registry keyed by SelectionKey (renamed SelectionRegistry), as
// ResumableStep kind 4 prunes it: its keys, and remove. Types and called members only.
package unnamed;

import java.util.Set;

public interface SelectionRegistry {
    Set<SelectionKey> getKeys();

    void remove(SelectionKey key);
}
