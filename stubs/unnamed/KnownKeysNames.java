// Stand-ins for the Hilt and Guava pieces of KnownKeysProvider (the activity component's view-model
// keys): the component interfaces it implements, its module, Guava's ImmutableMap.Builder with its
// size check, and Hilt's LazyClassKeyMap over the built map.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

interface KeyProvider {
}

interface NamedKeys {
}

interface KeyLookup {
}

interface KeyFilter {
}

interface KeyRegistry {
}

final class KeyModule {
}

final class ArgChecks {
    static void checkNonNegative(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
    }
}

final class MapBuilder {
    final LinkedHashMap<String, Object> entries;

    MapBuilder(int expectedSize) {
        entries = new LinkedHashMap<>(expectedSize);
    }

    void put(String key, Object value) {
        entries.put(key, value);
    }

    KeyMap build(boolean throwOnDuplicates) {
        return new KeyMap(java.util.Collections.unmodifiableMap(new LinkedHashMap<>(entries)));
    }
}

final class KeyMap {
    KeyMap(Map<String, Object> map) {
    }
}

final class KnownKeys {
    KnownKeys(KeyMap keys, byte kind) {
    }
}
