// Stand-in for androidx.room.util.SQLiteStatementUtil under the obfuscated name ko3
// (v = getColumnIndexOrThrow).
package unnamed;

import androidx.room.util.SQLiteStatementUtil;

public final class ko3 {
    private ko3() {
    }

    public static int v(SqlPreparedStatement statement, String name) {
        return SQLiteStatementUtil.getColumnIndexOrThrow(statement.statement, name);
    }
}
