// Stand-in for the library database's generated auto-migration (androidx.room.migration.Migration,
// renamed LibraryMigration). Its statements are not in the tree, so it changes nothing; Room
// validates the schema after migrating, so an old file that this leaves behind fails to open
// instead of being read wrong. New installs are created at the current version and never run it.
package unnamed;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class LibraryMigration extends Migration {
    public LibraryMigration() {
        super(1, 2);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
    }
}
