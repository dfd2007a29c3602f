// Stand-in for androidx.room.coroutines.RawConnectionAccessor under the renamed name
// SnapshotSourceImpl; snapshot is its raw connection, as the renamed SQLiteConnection.
package unnamed;

import androidx.room.coroutines.RawConnectionAccessor;

public interface SnapshotSourceImpl extends SnapshotSource, RawConnectionAccessor {
    default Snapshot snapshot() {
        return new Snapshot(getRawConnection());
    }
}
