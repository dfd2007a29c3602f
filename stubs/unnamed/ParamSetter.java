// Stand-in for androidx.sqlite.SQLite (execSQL) under the renamed name ParamSetter.execSql.
package unnamed;

import androidx.sqlite.SQLite;

public final class ParamSetter {
    private ParamSetter() {
    }

    public static void execSql(ex3 connection, String sql) {
        SQLite.execSQL(connection.connection, sql);
    }

    /** Four ints packed 16 bits each (the first in the highest bits). */
    public static long pack(int a, int b, int c, int d) {
        return ((long) (a & 0xffff) << 48) | ((long) (b & 0xffff) << 32) | ((long) (c & 0xffff) << 16) | (d & 0xffff);
    }
}
