/*
 * Acts as a SQLite corruption callback: it logs the event and deletes the database files. The
 * wrapper cached in the DatabaseHolder is reused only while it wraps the reported database;
 * otherwise it is replaced. A closed database has just its own file deleted. An open one has its
 * attached databases listed first, is then closed, and then each attached file is deleted. The
 * main path is the fallback when no attached list could be read.
 */
package unnamed;

import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;
import android.util.Pair;

import java.io.IOException;

public final class CorruptionHandler implements DatabaseErrorHandler {
    public final FileRemover cleaner;
    public final DatabaseHolder holder;

    @Override
    public final void onCorruption(SQLiteDatabase database) {
        int version = SqliteVersion.VERSION;
        database.getClass();
        DatabaseHolder databaseHolder = this.holder;
        DatabaseWrapper wrapper = (DatabaseWrapper) databaseHolder.wrapper;
        // The holder's wrapper is swapped when it is missing or wraps a different database object.
        if (wrapper == null || !wrapper.db.equals(database)) {
            wrapper = new DatabaseWrapper(database);
            databaseHolder.wrapper = wrapper;
        }
        SQLiteDatabase db = wrapper.db;
        this.cleaner.getClass();
        Log.e("SupportSQLite", "Corruption reported by sqlite on database: " + db.getPath());
        if (!db.isOpen()) {
            String path = db.getPath();
            if (path != null) {
                FileRemover.delete(path);
                return;
            }
        } else {
            Iterable<Pair<String, String>> attachedDbs = null;
            try {
                try {
                    // The attached list is read before closing, because a closed database can no
                    // longer report it.
                    attachedDbs = db.getAttachedDbs();
                } catch (SQLiteException ignored) {
                }
                try {
                    wrapper.close();
                } catch (IOException ignored) {
                }
            } finally {
                // The deletions run in finally, so they still happen if close throws an unchecked
                // exception.
                if (attachedDbs != null) {
                    for (Pair<String, String> pair : attachedDbs) {
                        // The second element of each pair is the attached database's file path.
                        String second = pair.second;
                        second.getClass();
                        FileRemover.delete(second);
                    }
                } else {
                    String path = db.getPath();
                    if (path != null) {
                        FileRemover.delete(path);
                    }
                }
            }
        }
    }

    public CorruptionHandler(FileRemover fileRemover, DatabaseHolder databaseHolder) {
        this.cleaner = fileRemover;
        this.holder = databaseHolder;
    }
}
