// Stand-in for androidx.room.util.TableInfo.read under the renamed name RegexFlags.readTableInfo.
package unnamed;

public final class RegexFlags {
    private RegexFlags() {
    }

    public static TableInfo readTableInfo(ex3 connection, String tableName) {
        return new TableInfo(androidx.room.util.TableInfo.Companion.read(connection.connection, tableName));
    }

    /** Also Compose's invalidateSemantics under the same renamed name (FormatHelper kind 10). */
    public static void update(Object node) {
        throw new UnsupportedOperationException("invalidateSemantics: the tree does not hold its body");
    }
}
