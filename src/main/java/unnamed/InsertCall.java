/*
 * Runs one upsert on a connection for one of two tables, chosen by kind: 0 writes entity as a
 * favorites row, and any other value writes it as a history row. The constructor only stores the
 * row object and the kind. invoke does the work, and the two static helpers bind the nullable
 * columns.
 */
package unnamed;

/**
 * Writes one row on a connection, replacing a row with the same kpId. Kind 0 writes a favorite,
 * any other kind a history entry.
 */
public final class InsertCall implements ActionHandler {
    public final WatchDao dao;
    public final Object entity;
    public final byte kind;

    public InsertCall(WatchDao dao, Object entity, byte kind) {
        this.dao = dao;
        this.entity = entity;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object receiver) {
        ex3 connection = (ex3) receiver;
        // Any kind other than 0 takes the history branch, so kinds 1 and 5 alike cast entity to
        // CacheEntry2. An entity of the wrong type fails with ClassCastException before any SQL is
        // prepared.
        if (kind == 0) {
            FavoriteItem row = (FavoriteItem) entity;
            // INSERT OR REPLACE deletes a row that conflicts on a unique key and then writes the
            // new one. Writing the same title twice therefore leaves a single row that holds the
            // later values.
            SqlPreparedStatement statement = connection.Y("INSERT OR REPLACE INTO `favorites` (`kpId`,`title`,`isSeries`,`year`,`posterUrl`,`ratingKp`,`addedAt`) VALUES (?,?,?,?,?,?,?)");
            try {
                statement.bindLong(1, row.getKpId());
                statement.bindText(2, row.getTitle());
                // Booleans are stored as integers: a series writes 1 and a film writes 0.
                statement.bindLong(3, row.isSeries() ? 1 : 0);
                bindInt(statement, 4, row.getYear());
                bindText(statement, 5, row.getPosterUrl());
                // A missing rating is bound as SQL NULL rather than unboxed, because unboxing null
                // would throw NullPointerException.
                if (row.getRatingKp() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindDouble(6, row.getRatingKp());
                }
                statement.bindLong(7, row.getAddedAt());
                // Placeholders are 1-based, and step runs the insert once, after all seven values
                // are bound.
                statement.step();
            } finally {
                statement.close();
            }
        } else {
            CacheEntry2 row = (CacheEntry2) entity;
            SqlPreparedStatement statement = connection.Y("INSERT OR REPLACE INTO `history` (`kpId`,`title`,`isSeries`,`year`,`posterUrl`,`coverUrl`,`season`,`episode`,`positionMs`,`durationMs`,`updatedAt`,`voice`,`provider`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)");
            try {
                statement.bindLong(1, row.getId());
                statement.bindText(2, row.getTitle());
                statement.bindLong(3, row.isSeries() ? 1 : 0);
                bindInt(statement, 4, row.getYear());
                bindText(statement, 5, row.getPoster());
                bindText(statement, 6, row.getBackdrop());
                // Season and episode may be null. bindInt turns null into NULL and widens a value
                // such as 3 to the long 3.
                bindInt(statement, 7, row.getSeason());
                bindInt(statement, 8, row.getEpisode());
                statement.bindLong(9, row.getPosition());
                statement.bindLong(10, row.getDuration());
                statement.bindLong(11, row.getUpdatedAt());
                bindText(statement, 12, row.getEpisodeTitle());
                bindText(statement, 13, row.getEpisodeImage());
                statement.step();
            } finally {
                statement.close();
            }
        }
        // The write yields no value, so Kotlin's Unit fills the Object return type.
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Both branches use this for nullable Integer columns: null binds NULL, and any other value is
     * widened to long, so a year of 2021 binds 2021.
     */
    static void bindInt(SqlPreparedStatement statement, int index, Integer value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindLong(index, value);
        }
    }

    /**
     * For nullable text, null binds NULL instead of being passed to bindText.
     */
    static void bindText(SqlPreparedStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindText(index, value);
        }
    }
}
