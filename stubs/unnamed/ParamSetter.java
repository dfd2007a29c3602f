// Stand-in for androidx.sqlite.SQLite (execSQL) under the renamed name ParamSetter.execSql.
package unnamed;

import androidx.sqlite.SQLite;

public final class ParamSetter {
    private ParamSetter() {
    }

    public static void execSql(ex3 connection, String sql) {
        SQLite.execSQL(connection.connection, sql);
    }
}
