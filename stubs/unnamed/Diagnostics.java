// Stand-in for kotlinx.serialization's UnknownFieldException thrower of plugin-generated
// serializers under the renamed name Diagnostics.unknownElementIndex.
package unnamed;

import kotlinx.serialization.UnknownFieldException;

public final class Diagnostics {
    public static void unknownElementIndex(int index) {
        throw new UnknownFieldException(index);
    }

    /** A failure the caller reports and goes on from (TaggedFunction kind 13: libtorrent's add). */
    public static void reportFailure(String message) {
        android.util.Log.e("Diagnostics", message);
    }

    public static void warn(String message) {
        android.util.Log.w("Compose", message);
    }
}
