// Stand-in for media3's C.UUID_NIL under the renamed name CommonUuids.NIL.
package unnamed;

import java.util.UUID;

public final class CommonUuids {
    public static final UUID NIL = androidx.media3.common.C.UUID_NIL;

    private CommonUuids() {
    }
}
