/*
 * Builds a KnownKeys value from a map of fixed string keys, checked once per call.
 */
package unnamed;

// provides the fixed set of known keys, each mapped to true.
public final class KnownKeysProvider implements KeyProvider, NamedKeys, KeyLookup, KeyFilter, KeyRegistry {
    public final LibraryComponent component;
    public final KeyModule module;

    public KnownKeysProvider(LibraryComponent component, KeyModule module) {
        this.component = component;
        this.module = module;
    }

    public final KnownKeys buildKnownKeys() {
        // Validates the expected size before it is used; 21 matches the count of puts below.
        ArgChecks.checkNonNegative(21, "expectedSize");
        MapBuilder builder = new MapBuilder(21);
        // One shared Boolean instance serves every entry.
        Boolean enabled = Boolean.TRUE;
        builder.put("os0", enabled);
        builder.put("ro1", enabled);
        builder.put("fp1", enabled);
        builder.put("xd2", enabled);
        builder.put("sj2", enabled);
        builder.put("gc3", enabled);
        builder.put("vc3", enabled);
        builder.put("ad3", enabled);
        builder.put("mi3", enabled);
        builder.put("b24", enabled);
        builder.put("r24", enabled);
        builder.put("c74", enabled);
        builder.put("d94", enabled);
        builder.put("nh4", enabled);
        builder.put("s05", enabled);
        builder.put("k45", enabled);
        builder.put("l55", enabled);
        builder.put("i65", enabled);
        builder.put("ma5", enabled);
        builder.put("tc5", enabled);
        builder.put("gd5", enabled);

        // The map is built afresh on each call, so every call yields a new KnownKeys.
        KeyMap keysMap = builder.build(true);
        return new KnownKeys(keysMap, (byte) 1);
    }
}
