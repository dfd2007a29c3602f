// Stand-in for kotlinx.serialization.json.internal's StringJsonLexer factory under the renamed
// name SharedHelpers.createReader.
package unnamed;

public final class SharedHelpers {
    public static JsonTextReader createReader(JsonFormat json, String source) {
        return new JsonTextReader(source);
    }
}
