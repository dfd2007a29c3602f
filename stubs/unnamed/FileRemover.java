// Stand-in for androidx.sqlite.db.SupportSQLiteOpenHelper.Callback under the renamed name
// FileRemover, for its database-file deletion on corruption (deleteDatabaseFile).
package unnamed;

import android.database.sqlite.SQLiteDatabase;

import java.io.File;

public final class FileRemover {
    public static void delete(String path) {
        // In-memory databases have no file.
        if (path.equalsIgnoreCase(":memory:") || path.trim().isEmpty()) {
            return;
        }
        SQLiteDatabase.deleteDatabase(new File(path));
    }
}
