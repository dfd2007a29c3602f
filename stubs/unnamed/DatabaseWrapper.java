// Stand-in for androidx.sqlite.db.framework.FrameworkSQLiteDatabase under the renamed name
// DatabaseWrapper: the framework database it wraps, closed through it.
package unnamed;

import android.database.sqlite.SQLiteDatabase;

import java.io.Closeable;
import java.io.IOException;

public final class DatabaseWrapper implements Closeable {
    public final SQLiteDatabase db;

    public DatabaseWrapper(SQLiteDatabase db) {
        this.db = db;
    }

    @Override
    public void close() throws IOException {
        db.close();
    }
}
