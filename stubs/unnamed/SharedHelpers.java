// Stand-in for kotlinx.serialization.json.internal's StringJsonLexer factory under the renamed
// name SharedHelpers.createReader.
package unnamed;

public final class SharedHelpers {
    public static JsonTextReader createReader(JsonFormat json, String source) {
        return new JsonTextReader(source);
    }

    /** Compose's Updater.set under this name (the search screen's node setters). */
    public static void set(NodeSetter setter, Composer composer, Object value) {
        NodeUpdater.set(setter, composer, value);
    }

    /** Updater's compound-key-hash step: sets the hash on the node. */
    public static void updateCompositeKeyHash(int hash, Composer composer, NodeSetter setter, Composer same) {
        NodeUpdater.set(setter, composer, hash);
    }

    /** The key-hash step between a node's setters, as NodeUpdater.syncKeyHash. */
    public static void endNode(Composer composer) {
        NodeUpdater.syncKeyHash(composer);
    }
}
