// Stand-in for okio's ByteString factory under the renamed name Base64Factory: fromAlphabet is
// String.encodeUtf8(). The same renamed name also holds ktor's SetupRequest hook (SETUP_REQUEST)
// and coil-network's UNINITIALIZED marker of a lazy value.
package unnamed;

import okio.ByteString;

public final class Base64Factory {
    public static final io.ktor.client.plugins.api.ClientHook SETUP_REQUEST = io.ktor.client.plugins.api.SetupRequest.INSTANCE;
    public static final Base64Factory UNINITIALIZED = new Base64Factory();

    public static NameSource fromAlphabet(String text) {
        return new NameSource(ByteString.encodeUtf8(text));
    }
}
