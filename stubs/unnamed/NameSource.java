// Stand-in for okio's ByteString (okio.ByteString) under the renamed name NameSource: it holds the
// real byte string; bytes is its data.
package unnamed;

import okio.ByteString;

public final class NameSource {
    public final ByteString value;
    public final byte[] bytes;

    public NameSource(ByteString value) {
        this.value = value;
        this.bytes = value.toByteArray();
    }
}
