// Stand-in for androidx.room.RoomOpenDelegate under the renamed name SchemaDelegate: it is that
// class (version and identity hash; the legacy hash is the same one).
package unnamed;

import androidx.room.RoomOpenDelegate;

public abstract class SchemaDelegate extends RoomOpenDelegate {
    public SchemaDelegate(int version, String identityHash) {
        super(version, identityHash, identityHash);
    }
}
