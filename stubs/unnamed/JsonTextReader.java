// Stand-in for kotlinx.serialization.json.internal.StringJsonLexer under the renamed name
// JsonTextReader: holds the text that ReaderDecoder hands to the real Json.
package unnamed;

public final class JsonTextReader {
    public final String source;

    public JsonTextReader(String source) {
        this.source = source;
    }

    /** The real lexer returns its buffer to a pool here; this one holds none. */
    public void release() {
    }
}
