/*
 * Reads one library list from the database connection given as the receiver. invoke picks one
 * fixed SELECT by kind, steps through its rows, and builds a FavoriteItem or CacheEntry2 for each
 * row. It closes the statement in a finally block and returns the rows in query order as an
 * ArrayList. The integer and text helpers turn SQL NULL columns into Java null.
 */
package unnamed;

import java.util.ArrayList;

/**
 * The library lists the repository observes, newest first. Kind 24 is the whole history, 25 the
 * history entries with a saved position, and 26 the favorites.
 */
public final class QueryBlock implements ActionHandler {
    public final byte kind;

    public QueryBlock(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object receiver) {
        ex3 connection = (ex3) receiver;
        ArrayList rows = new ArrayList();
        // Kind 26 returns from inside this branch, so the history query below never runs for
        // favorites.
        if (kind == 26) {
            SqlPreparedStatement statement = connection.Y("SELECT * FROM favorites ORDER BY addedAt DESC");
            try {
                while (statement.step()) {
                    // isSeries is stored as an integer column; any nonzero value reads as true.
                    rows.add(new FavoriteItem(
                            statement.getLong(ko3.v(statement, "kpId")),
                            statement.getText(ko3.v(statement, "title")),
                            statement.getLong(ko3.v(statement, "isSeries")) != 0,
                            integer(statement, "year"),
                            text(statement, "posterUrl"),
                            statement.isNull(ko3.v(statement, "ratingKp")) ? null : statement.getDouble(ko3.v(statement, "ratingKp")),
                            statement.getLong(ko3.v(statement, "addedAt"))));
                }
            } finally {
                // Closing in finally releases the statement even when step or a getter throws.
                statement.close();
            }
            return rows;
        }
        // Any kind other than 25 and 26, including 24, reads the whole history.
        SqlPreparedStatement statement = connection.Y(kind == 25
                ? "SELECT * FROM history WHERE positionMs > 0 ORDER BY updatedAt DESC"
                : "SELECT * FROM history ORDER BY updatedAt DESC");
        try {
            while (statement.step()) {
                rows.add(new CacheEntry2(
                        statement.getLong(ko3.v(statement, "kpId")),
                        statement.getText(ko3.v(statement, "title")),
                        statement.getLong(ko3.v(statement, "isSeries")) != 0,
                        integer(statement, "year"),
                        text(statement, "posterUrl"),
                        text(statement, "coverUrl"),
                        integer(statement, "season"),
                        integer(statement, "episode"),
                        statement.getLong(ko3.v(statement, "positionMs")),
                        statement.getLong(ko3.v(statement, "durationMs")),
                        statement.getLong(ko3.v(statement, "updatedAt")),
                        text(statement, "voice"),
                        text(statement, "provider")));
            }
        } finally {
            statement.close();
        }
        return rows;
    }

    static Integer integer(SqlPreparedStatement statement, String column) {
        int index = ko3.v(statement, column);
        // The cast narrows the stored long to int, so a value outside the int range wraps instead
        // of failing.
        return statement.isNull(index) ? null : (int) statement.getLong(index);
    }

    static String text(SqlPreparedStatement statement, String column) {
        int index = ko3.v(statement, column);
        return statement.isNull(index) ? null : statement.getText(index);
    }
}
