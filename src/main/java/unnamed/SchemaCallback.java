/*
 * Defines and checks the layout of a local SQLite database with three tables: favorites, history
 * and episodes. createAllTables and dropAllTables run fixed statements through
 * ParamSetter.execSql. validateMigration builds the expected column layout of each table and
 * compares it with what readTableInfo reports from the live connection, stopping at the first
 * mismatch. The pre- and post-migrate hooks only null-check their argument, while onCreate and
 * onOpen throw.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;

public abstract class SchemaCallback {
    public final int version;
    public final String databaseName;
    public final String identityHash;

    public SchemaCallback(String databaseName, int newVersion, String identityHash) {
        this.version = newVersion;
        this.databaseName = databaseName;
        this.identityHash = identityHash;
    }

    public void createAllTables(Snapshot snapshot) {
        // getClass() serves as a null check, so a null snapshot throws before any SQL runs.
        snapshot.getClass();
        // IF NOT EXISTS lets this run against a database that already has the tables. favorites
        // and history are keyed by kpId alone; episodes by kpId, season and episode together.
        ParamSetter.execSql(snapshot, "CREATE TABLE IF NOT EXISTS `favorites` (`kpId` INTEGER NOT NULL, `title` TEXT NOT NULL, `isSeries` INTEGER NOT NULL, `year` INTEGER, `posterUrl` TEXT, `ratingKp` REAL, `addedAt` INTEGER NOT NULL, PRIMARY KEY(`kpId`))");
        ParamSetter.execSql(snapshot, "CREATE TABLE IF NOT EXISTS `history` (`kpId` INTEGER NOT NULL, `title` TEXT NOT NULL, `isSeries` INTEGER NOT NULL, `year` INTEGER, `posterUrl` TEXT, `coverUrl` TEXT, `season` INTEGER, `episode` INTEGER, `positionMs` INTEGER NOT NULL, `durationMs` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `voice` TEXT, `provider` TEXT, PRIMARY KEY(`kpId`))");
        ParamSetter.execSql(snapshot, "CREATE TABLE IF NOT EXISTS `episodes` (`kpId` INTEGER NOT NULL, `season` INTEGER NOT NULL, `episode` INTEGER NOT NULL, `positionMs` INTEGER NOT NULL, `durationMs` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`kpId`, `season`, `episode`))");
        ParamSetter.execSql(snapshot, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single master row, overwritten on each call. The hash written
        // is the literal here, not the identityHash field.
        ParamSetter.execSql(snapshot, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '36e4280a0114a5cb58a9c43c33aec323')");
    }

    public void dropAllTables(Snapshot snapshot) {
        snapshot.getClass();
        // Only the three data tables are dropped; the master table is left in place.
        ParamSetter.execSql(snapshot, "DROP TABLE IF EXISTS `favorites`");
        ParamSetter.execSql(snapshot, "DROP TABLE IF EXISTS `history`");
        ParamSetter.execSql(snapshot, "DROP TABLE IF EXISTS `episodes`");
    }

    public void onPreMigrate(Snapshot connection) {
        connection.getClass();
    }

    public void onCreate(Snapshot connection) {
        connection.getClass();
        // Throws unconditionally, so any call that reaches this base implementation fails; onOpen
        // below behaves the same way.
        throw new IllegalStateException("NOP delegate should never be called");
    }

    public void onPostMigrate(Snapshot connection) {
        connection.getClass();
    }

    public void onOpen(Snapshot snapshot) {
        snapshot.getClass();
        throw new IllegalStateException("NOP delegate should never be called");
    }

    public ValidationResult validateMigration(Snapshot snapshot) {
        snapshot.getClass();
        // Tables are checked in the order favorites, history, episodes. The first mismatch returns
        // a failure whose message shows both the expected and the found layout.
        Map linkedHashMap = new LinkedHashMap();
        // The first ColumnInfo argument matches each column's place in the PRIMARY KEY declared
        // above, 0 for columns outside it. The final boolean matches NOT NULL.
        linkedHashMap.put("kpId", new ColumnInfo(1, 1, "kpId", "INTEGER", null, true));
        linkedHashMap.put("title", new ColumnInfo(0, 1, "title", "TEXT", null, true));
        linkedHashMap.put("isSeries", new ColumnInfo(0, 1, "isSeries", "INTEGER", null, true));
        linkedHashMap.put("year", new ColumnInfo(0, 1, "year", "INTEGER", null, false));
        linkedHashMap.put("posterUrl", new ColumnInfo(0, 1, "posterUrl", "TEXT", null, false));
        linkedHashMap.put("ratingKp", new ColumnInfo(0, 1, "ratingKp", "REAL", null, false));
        linkedHashMap.put("addedAt", new ColumnInfo(0, 1, "addedAt", "INTEGER", null, true));
        TableInfo tableInfo = new TableInfo("favorites", linkedHashMap, new LinkedHashSet(), new LinkedHashSet());
        // The layout actually present is read from the connection, and TableInfo equality decides
        // the match.
        TableInfo tableInfoReadTableInfo = RegexFlags.readTableInfo(snapshot, "favorites");
        if (!tableInfo.equals(tableInfoReadTableInfo)) {
            return new ValidationResult("favorites(app.videolist.core.data.library.FavoriteEntity).\n Expected:\n" + tableInfo + "\n Found:\n" + tableInfoReadTableInfo, false);
        }
        Map linkedHashMap2 = new LinkedHashMap();
        linkedHashMap2.put("kpId", new ColumnInfo(1, 1, "kpId", "INTEGER", null, true));
        linkedHashMap2.put("title", new ColumnInfo(0, 1, "title", "TEXT", null, true));
        linkedHashMap2.put("isSeries", new ColumnInfo(0, 1, "isSeries", "INTEGER", null, true));
        linkedHashMap2.put("year", new ColumnInfo(0, 1, "year", "INTEGER", null, false));
        linkedHashMap2.put("posterUrl", new ColumnInfo(0, 1, "posterUrl", "TEXT", null, false));
        linkedHashMap2.put("coverUrl", new ColumnInfo(0, 1, "coverUrl", "TEXT", null, false));
        linkedHashMap2.put("season", new ColumnInfo(0, 1, "season", "INTEGER", null, false));
        linkedHashMap2.put("episode", new ColumnInfo(0, 1, "episode", "INTEGER", null, false));
        linkedHashMap2.put("positionMs", new ColumnInfo(0, 1, "positionMs", "INTEGER", null, true));
        linkedHashMap2.put("durationMs", new ColumnInfo(0, 1, "durationMs", "INTEGER", null, true));
        linkedHashMap2.put("updatedAt", new ColumnInfo(0, 1, "updatedAt", "INTEGER", null, true));
        linkedHashMap2.put("voice", new ColumnInfo(0, 1, "voice", "TEXT", null, false));
        linkedHashMap2.put("provider", new ColumnInfo(0, 1, "provider", "TEXT", null, false));
        TableInfo tableInfo2 = new TableInfo("history", linkedHashMap2, new LinkedHashSet(), new LinkedHashSet());
        TableInfo tableInfoReadTableInfo2 = RegexFlags.readTableInfo(snapshot, "history");
        if (!tableInfo2.equals(tableInfoReadTableInfo2)) {
            return new ValidationResult("history(app.videolist.core.data.library.HistoryEntity).\n Expected:\n" + tableInfo2 + "\n Found:\n" + tableInfoReadTableInfo2, false);
        }
        Map linkedHashMap3 = new LinkedHashMap();
        linkedHashMap3.put("kpId", new ColumnInfo(1, 1, "kpId", "INTEGER", null, true));
        // season and episode take key positions 2 and 3, mirroring PRIMARY KEY(kpId, season,
        // episode).
        linkedHashMap3.put("season", new ColumnInfo(2, 1, "season", "INTEGER", null, true));
        linkedHashMap3.put("episode", new ColumnInfo(3, 1, "episode", "INTEGER", null, true));
        linkedHashMap3.put("positionMs", new ColumnInfo(0, 1, "positionMs", "INTEGER", null, true));
        linkedHashMap3.put("durationMs", new ColumnInfo(0, 1, "durationMs", "INTEGER", null, true));
        linkedHashMap3.put("updatedAt", new ColumnInfo(0, 1, "updatedAt", "INTEGER", null, true));
        TableInfo tableInfo3 = new TableInfo("episodes", linkedHashMap3, new LinkedHashSet(), new LinkedHashSet());
        TableInfo tableInfoReadTableInfo3 = RegexFlags.readTableInfo(snapshot, "episodes");
        // Success is returned only here, after all three tables matched.
        if (tableInfo3.equals(tableInfoReadTableInfo3)) {
            return new ValidationResult(null, true);
        }
        return new ValidationResult("episodes(app.videolist.core.data.library.EpisodeEntity).\n Expected:\n" + tableInfo3 + "\n Found:\n" + tableInfoReadTableInfo3, false);
    }
}
