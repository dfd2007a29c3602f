// Stand-in for androidx.sqlite.SQLiteConnection under the renamed name Snapshot (the open
// delegate's connection); the same thing as ex3.
package unnamed;

import androidx.sqlite.SQLiteConnection;

public final class Snapshot extends ex3 {
    public Snapshot(SQLiteConnection connection) {
        super(connection);
    }
}
