// Stand-in for androidx.room.InvalidationTracker under the same simple name: it is that class,
// built with the database, the shadow-table and view maps and the tracked tables (kept for
// RoomDatabase.clearAllTables).
package unnamed;

import java.util.Map;

public class InvalidationTracker extends androidx.room.InvalidationTracker {
    public final String[] tables;

    @SuppressWarnings("unchecked")
    public InvalidationTracker(ThreadLocalHolder database, Map shadowTables, Map viewTables, String[] tableNames) {
        super(database, shadowTables, viewTables, tableNames);
        this.tables = tableNames;
    }
}
