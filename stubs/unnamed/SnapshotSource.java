// Stand-in for androidx.room.PooledConnection under the renamed name SnapshotSource: it is that
// interface.
package unnamed;

public interface SnapshotSource extends androidx.room.PooledConnection {
}
