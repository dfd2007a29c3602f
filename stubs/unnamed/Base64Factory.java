// Stand-in for okio's ByteString factory under the renamed name Base64Factory: fromAlphabet is
// String.encodeUtf8().
package unnamed;

import okio.ByteString;

public final class Base64Factory {
    public static NameSource fromAlphabet(String text) {
        return new NameSource(ByteString.encodeUtf8(text));
    }
}
