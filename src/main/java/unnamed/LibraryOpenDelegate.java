package unnamed;

import androidx.room.RoomOpenDelegate;
import androidx.sqlite.SQLiteConnection;

/**
 * The library database's open delegate at version 2: SchemaCallback creates, drops and validates
 * the tables; nothing extra runs on create, and opening starts the invalidation tracker so
 * observed queries follow changes. SchemaCallback's own onCreate/onOpen are Room's no-op
 * delegate, which only throws, so they are not handed on.
 */
public final class LibraryOpenDelegate extends SchemaDelegate {
    public static final String NAME = "library.db";
    public static final String IDENTITY_HASH = "36e4280a0114a5cb58a9c43c33aec323";

    public final ThreadLocalHolder database;
    public final SchemaCallback schema = new SchemaCallback(NAME, 2, IDENTITY_HASH) {
    };

    public LibraryOpenDelegate(ThreadLocalHolder database) {
        super(2, IDENTITY_HASH);
        this.database = database;
    }

    @Override
    public void createAllTables(SQLiteConnection connection) {
        schema.createAllTables(new Snapshot(connection));
    }

    @Override
    public void dropAllTables(SQLiteConnection connection) {
        schema.dropAllTables(new Snapshot(connection));
    }

    @Override
    public void onCreate(SQLiteConnection connection) {
    }

    @Override
    public void onOpen(SQLiteConnection connection) {
        database.initInvalidationTracker(connection);
    }

    @Override
    public void onPreMigrate(SQLiteConnection connection) {
        schema.onPreMigrate(new Snapshot(connection));
    }

    @Override
    public void onPostMigrate(SQLiteConnection connection) {
        schema.onPostMigrate(new Snapshot(connection));
    }

    @Override
    public RoomOpenDelegate.ValidationResult onValidateSchema(SQLiteConnection connection) {
        return schema.validateMigration(new Snapshot(connection)).result;
    }
}
