// Stand-in for kotlin.collections.plus(Map, Pair) as AnimatedContentLayer calls it (renamed
// MapHelpers.withEntry): a copy of the map that also maps the entry's key to the entry.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MapHelpers {
    public static Map withEntry(EntryKey key, Map map) {
        Map copy = new LinkedHashMap(map);
        copy.put(key, key.entry);
        return copy;
    }
}
