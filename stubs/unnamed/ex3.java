// Stand-in for androidx.sqlite.SQLiteConnection under the obfuscated name ex3 (Y = prepare): it
// carries the real connection and hands each call on.
package unnamed;

import androidx.room.coroutines.RawConnectionAccessor;
import androidx.sqlite.SQLiteConnection;

public class ex3 {
    public final SQLiteConnection connection;

    public ex3(SQLiteConnection connection) {
        this.connection = connection;
    }

    /** The raw connection under one of Room's pooled connections (RawConnectionAccessor). */
    public static ex3 of(Object pooledConnection) {
        return new ex3(((RawConnectionAccessor) pooledConnection).getRawConnection());
    }

    public final SqlPreparedStatement Y(String sql) {
        return new SqlPreparedStatement(connection.prepare(sql));
    }
}
