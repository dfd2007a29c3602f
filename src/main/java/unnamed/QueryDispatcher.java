/*
 * Packs one long key and a mode byte into a single ActionHandler whose invoke runs a different
 * operation per mode, casting the receiver to whatever that mode expects. Modes 0 and 13 draw
 * using the key. Mode 1 passes the key to a request's action and hands the result or failure to
 * its completion. Mode 2 adds a cursor seek request. Modes 3 through 12 run SQL against the
 * favorites, episodes and history tables, and any other value builds a SyncJob from injected
 * providers.
 */
package unnamed;

import java.util.ArrayList;

public final class QueryDispatcher implements ActionHandler {
    /**
     * Selects the branch taken in invoke: 0 through 13 each have their own case, and every other
     * byte value falls to the SyncJob branch.
     */
    public final byte mode;
    /**
     * The single long argument every branch uses: a value bound to a kpId parameter, a lower bound
     * for updatedAt or addedAt, the argument to the request action, or data for drawing, seeking
     * and SyncJob.
     */
    public final long key;

    public QueryDispatcher(long key, byte mode) {
        this.mode = mode;
        this.key = key;
    }

    /**
     * Casts receiver to the type its mode expects, so a receiver of another type fails with
     * ClassCastException. Side-effect branches return the Unit from s85.a, and query branches
     * return a list, a single row or null, or a Boolean.
     */
    @Override
    public final Object invoke(Object receiver) {
        byte mode = this.mode;
        kotlin.Unit unit = s85.a;
        long key = this.key;
        switch (mode) {
            case 0: {
                RenderScope scope = (RenderScope) receiver;
                // The high 32 bits of the packed size hold a float's raw bits, so they are
                // reinterpreted with intBitsToFloat instead of being used as an int. A width of
                // 200.0f gives half = 100.0f, which both the placement and the step job receive.
                long packed = scope.layout.packedSize();
                int width = (int) (packed >> 32);
                float half = Float.intBitsToFloat(width) / 2.0f;
                PlacementPlan placementPlan = PlacementUtils.computePlacement(scope, half);
                Spec node = new Spec(key, 5);
                return scope.draw(new AnimationStepJob(half, placementPlan, node));
            }
            case 1: {
                ActionRequest request = (ActionRequest) receiver;
                ActionHandler routine = request.action;
                // The action is invoked only when the completion is also present, so nothing
                // happens and Unit is returned if either is null.
                if (routine != null) {
                    zx completion = request.completion;
                    if (completion != null) {
                        Object obj;
                        // Any Throwable from the action is caught and wrapped in Failure, so
                        // completion.k receives exactly one value and the error does not propagate
                        // out of invoke.
                        try {
                            obj = routine.invoke(key);
                        } catch (Throwable th) {
                            obj = new Failure(th);
                        }
                        completion.k(obj);
                    }
                }
                return unit;
            }
            case 2: {
                Scope scope = (Scope) receiver;
                Key type = Keys.KEY;
                Position half = Position.Middle;
                Kind kind = Kind.Cursor;
                // Queues one seek request of kind Cursor aimed at key, with Position.Middle and a
                // true flag, under Keys.KEY; nothing else happens in this mode.
                scope.add(type, new SeekRequest(kind, key, half, true));
                return unit;
            }
            case 3: {
                ex3 connection = (ex3) receiver;
                // Deletes every favorites row whose kpId equals key. A single step runs the
                // DELETE, and Unit is returned whether or not any row matched.
                SqlPreparedStatement statement = connection.Y("DELETE FROM favorites WHERE kpId = ?");
                try {
                    statement.bindLong(1, key);
                    statement.step();
                    return unit;
                } finally {
                    // Closing in finally releases the statement even if binding or stepping
                    // throws, and every SQL case here does the same.
                    statement.close();
                }
            }
            case 4: {
                ex3 connection = (ex3) receiver;
                // Returns up to 2000 episode rows with updatedAt strictly greater than key, oldest
                // first; an empty list means no row is newer than key.
                SqlPreparedStatement statement = connection.Y("SELECT * FROM episodes WHERE updatedAt > ? ORDER BY updatedAt ASC LIMIT ?");
                try {
                    statement.bindLong(1, key);
                    statement.bindLong(2, 2000);
                    // Column positions are resolved by name through ko3.v once before stepping, so
                    // the loop reads by index and does not depend on the order of SELECT *
                    // columns.
                    int columnIndexOf = ko3.v(statement, "kpId");
                    int columnIndexOf2 = ko3.v(statement, "season");
                    int columnIndexOf3 = ko3.v(statement, "episode");
                    int columnIndexOf4 = ko3.v(statement, "positionMs");
                    int columnIndexOf5 = ko3.v(statement, "durationMs");
                    int columnIndexOf6 = ko3.v(statement, "updatedAt");
                    ArrayList arrayList = new ArrayList();
                    while (statement.step()) {
                        // season and episode are read as longs and narrowed with an int cast.
                        // positionMs, durationMs and updatedAt stay long, and none of these
                        // columns is null-checked.
                        arrayList.add(new EpisodeProgress(
                                statement.getLong(columnIndexOf),
                                (int) statement.getLong(columnIndexOf2),
                                (int) statement.getLong(columnIndexOf3),
                                statement.getLong(columnIndexOf4),
                                statement.getLong(columnIndexOf5),
                                statement.getLong(columnIndexOf6)
                        ));
                    }
                    return arrayList;
                } finally {
                    statement.close();
                }
            }
            case 5: {
                ex3 connection = (ex3) receiver;
                // Removes every episodes row for the kpId in key and returns Unit however many
                // rows went.
                SqlPreparedStatement statement = connection.Y("DELETE FROM episodes WHERE kpId = ?");
                try {
                    statement.bindLong(1, key);
                    statement.step();
                    return unit;
                } finally {
                    statement.close();
                }
            }
            case 6: {
                ex3 connection = (ex3) receiver;
                // Same incremental pattern as mode 4, but over history, ordered by updatedAt and
                // capped at 300 rows per call.
                SqlPreparedStatement statement = connection.Y("SELECT * FROM history WHERE updatedAt > ? ORDER BY updatedAt ASC LIMIT ?");
                try {
                    statement.bindLong(1, key);
                    statement.bindLong(2, 300);
                    int columnIndexOf = ko3.v(statement, "kpId");
                    int columnIndexOf2 = ko3.v(statement, "title");
                    int columnIndexOf3 = ko3.v(statement, "isSeries");
                    int columnIndexOf4 = ko3.v(statement, "year");
                    int columnIndexOf5 = ko3.v(statement, "posterUrl");
                    int columnIndexOf6 = ko3.v(statement, "coverUrl");
                    int columnIndexOf7 = ko3.v(statement, "season");
                    int columnIndexOf8 = ko3.v(statement, "episode");
                    int columnIndexOf9 = ko3.v(statement, "positionMs");
                    int columnIndexOf10 = ko3.v(statement, "durationMs");
                    int columnIndexOf11 = ko3.v(statement, "updatedAt");
                    int columnIndexOf12 = ko3.v(statement, "voice");
                    int columnIndexOf13 = ko3.v(statement, "provider");
                    ArrayList arrayList = new ArrayList();
                    while (statement.step()) {
                        // isSeries becomes true for any nonzero integer. year, posterUrl,
                        // coverUrl, season, episode, voice and provider map SQL NULL to Java null,
                        // while kpId, title, positionMs, durationMs and updatedAt are read
                        // directly.
                        arrayList.add(new CacheEntry2(
                                statement.getLong(columnIndexOf),
                                statement.getText(columnIndexOf2),
                                ((int) statement.getLong(columnIndexOf3)) != 0,
                                statement.isNull(columnIndexOf4) ? null : Integer.valueOf((int) statement.getLong(columnIndexOf4)),
                                statement.isNull(columnIndexOf5) ? null : statement.getText(columnIndexOf5),
                                statement.isNull(columnIndexOf6) ? null : statement.getText(columnIndexOf6),
                                statement.isNull(columnIndexOf7) ? null : Integer.valueOf((int) statement.getLong(columnIndexOf7)),
                                statement.isNull(columnIndexOf8) ? null : Integer.valueOf((int) statement.getLong(columnIndexOf8)),
                                statement.getLong(columnIndexOf9),
                                statement.getLong(columnIndexOf10),
                                statement.getLong(columnIndexOf11),
                                statement.isNull(columnIndexOf12) ? null : statement.getText(columnIndexOf12),
                                statement.isNull(columnIndexOf13) ? null : statement.getText(columnIndexOf13)
                        ));
                    }
                    return arrayList;
                } finally {
                    statement.close();
                }
            }
            case 7: {
                ex3 connection = (ex3) receiver;
                // Loads every episodes row for the kpId in key; with no ORDER BY, rows come in
                // whatever order the database returns.
                SqlPreparedStatement statement = connection.Y("SELECT * FROM episodes WHERE kpId = ?");
                try {
                    statement.bindLong(1, key);
                    int columnIndexOf = ko3.v(statement, "kpId");
                    int columnIndexOf2 = ko3.v(statement, "season");
                    int columnIndexOf3 = ko3.v(statement, "episode");
                    int columnIndexOf4 = ko3.v(statement, "positionMs");
                    int columnIndexOf5 = ko3.v(statement, "durationMs");
                    int columnIndexOf6 = ko3.v(statement, "updatedAt");
                    ArrayList arrayList = new ArrayList();
                    while (statement.step()) {
                        arrayList.add(new EpisodeProgress(
                                statement.getLong(columnIndexOf),
                                (int) statement.getLong(columnIndexOf2),
                                (int) statement.getLong(columnIndexOf3),
                                statement.getLong(columnIndexOf4),
                                statement.getLong(columnIndexOf5),
                                statement.getLong(columnIndexOf6)
                        ));
                    }
                    return arrayList;
                } finally {
                    statement.close();
                }
            }
            case 8: {
                ex3 connection = (ex3) receiver;
                // EXISTS yields one row holding 0 or 1. A nonzero value gives true, and if step
                // finds no row the result is false, boxed as a Boolean.
                SqlPreparedStatement statement = connection.Y("SELECT EXISTS(SELECT 1 FROM favorites WHERE kpId = ?)");
                try {
                    statement.bindLong(1, key);
                    return (statement.step() ? ((int) statement.getLong(0)) != 0 : false);
                } finally {
                    statement.close();
                }
            }
            case 9: {
                ex3 connection = (ex3) receiver;
                // Looks up the history row for the kpId in key with the same column rules as mode
                // 6. Only the first row stepped is mapped, and null comes back when there is none.
                SqlPreparedStatement statement = connection.Y("SELECT * FROM history WHERE kpId = ?");
                try {
                    statement.bindLong(1, key);
                    int columnIndexOf = ko3.v(statement, "kpId");
                    int columnIndexOf2 = ko3.v(statement, "title");
                    int columnIndexOf3 = ko3.v(statement, "isSeries");
                    int columnIndexOf4 = ko3.v(statement, "year");
                    int columnIndexOf5 = ko3.v(statement, "posterUrl");
                    int columnIndexOf6 = ko3.v(statement, "coverUrl");
                    int columnIndexOf7 = ko3.v(statement, "season");
                    int columnIndexOf8 = ko3.v(statement, "episode");
                    int columnIndexOf9 = ko3.v(statement, "positionMs");
                    int columnIndexOf10 = ko3.v(statement, "durationMs");
                    int columnIndexOf11 = ko3.v(statement, "updatedAt");
                    int columnIndexOf12 = ko3.v(statement, "voice");
                    int columnIndexOf13 = ko3.v(statement, "provider");
                    return statement.step() ? new CacheEntry2(
                            statement.getLong(columnIndexOf),
                            statement.getText(columnIndexOf2),
                            ((int) statement.getLong(columnIndexOf3)) != 0,
                            statement.isNull(columnIndexOf4) ? null : Integer.valueOf((int) statement.getLong(columnIndexOf4)),
                            statement.isNull(columnIndexOf5) ? null : statement.getText(columnIndexOf5),
                            statement.isNull(columnIndexOf6) ? null : statement.getText(columnIndexOf6),
                            statement.isNull(columnIndexOf7) ? null : Integer.valueOf((int) statement.getLong(columnIndexOf7)),
                            statement.isNull(columnIndexOf8) ? null : Integer.valueOf((int) statement.getLong(columnIndexOf8)),
                            statement.getLong(columnIndexOf9),
                            statement.getLong(columnIndexOf10),
                            statement.getLong(columnIndexOf11),
                            statement.isNull(columnIndexOf12) ? null : statement.getText(columnIndexOf12),
                            statement.isNull(columnIndexOf13) ? null : statement.getText(columnIndexOf13)
                    ) : null;
                } finally {
                    statement.close();
                }
            }
            case 10: {
                ex3 connection = (ex3) receiver;
                // Favorites added strictly after key, in ascending addedAt order, at most 1000 per
                // call. ratingKp is read as a double and kept null when the column is NULL.
                SqlPreparedStatement statement = connection.Y("SELECT * FROM favorites WHERE addedAt > ? ORDER BY addedAt ASC LIMIT ?");
                try {
                    statement.bindLong(1, key);
                    statement.bindLong(2, 1000);
                    int columnIndexOf = ko3.v(statement, "kpId");
                    int columnIndexOf2 = ko3.v(statement, "title");
                    int columnIndexOf3 = ko3.v(statement, "isSeries");
                    int columnIndexOf4 = ko3.v(statement, "year");
                    int columnIndexOf5 = ko3.v(statement, "posterUrl");
                    int columnIndexOf6 = ko3.v(statement, "ratingKp");
                    int columnIndexOf7 = ko3.v(statement, "addedAt");
                    ArrayList arrayList = new ArrayList();
                    while (statement.step()) {
                        arrayList.add(new FavoriteItem(
                                statement.getLong(columnIndexOf),
                                statement.getText(columnIndexOf2),
                                ((int) statement.getLong(columnIndexOf3)) != 0,
                                statement.isNull(columnIndexOf4) ? null : Integer.valueOf((int) statement.getLong(columnIndexOf4)),
                                statement.isNull(columnIndexOf5) ? null : statement.getText(columnIndexOf5),
                                statement.isNull(columnIndexOf6) ? null : Double.valueOf(statement.getDouble(columnIndexOf6)),
                                statement.getLong(columnIndexOf7)
                        ));
                    }
                    return arrayList;
                } finally {
                    statement.close();
                }
            }
            case 11: {
                ex3 connection = (ex3) receiver;
                // Deletes the history rows for the kpId in key and returns Unit.
                SqlPreparedStatement statement = connection.Y("DELETE FROM history WHERE kpId = ?");
                try {
                    statement.bindLong(1, key);
                    statement.step();
                    return unit;
                } finally {
                    statement.close();
                }
            }
            case 12: {
                ex3 connection = (ex3) receiver;
                // Returns the first favorites row for the kpId in key as a FavoriteItem, or null
                // when none matches.
                SqlPreparedStatement statement = connection.Y("SELECT * FROM favorites WHERE kpId = ?");
                try {
                    statement.bindLong(1, key);
                    int columnIndexOf = ko3.v(statement, "kpId");
                    int columnIndexOf2 = ko3.v(statement, "title");
                    int columnIndexOf3 = ko3.v(statement, "isSeries");
                    int columnIndexOf4 = ko3.v(statement, "year");
                    int columnIndexOf5 = ko3.v(statement, "posterUrl");
                    int columnIndexOf6 = ko3.v(statement, "ratingKp");
                    int columnIndexOf7 = ko3.v(statement, "addedAt");
                    return statement.step() ? new FavoriteItem(
                            statement.getLong(columnIndexOf),
                            statement.getText(columnIndexOf2),
                            ((int) statement.getLong(columnIndexOf3)) != 0,
                            statement.isNull(columnIndexOf4) ? null : Integer.valueOf((int) statement.getLong(columnIndexOf4)),
                            statement.isNull(columnIndexOf5) ? null : statement.getText(columnIndexOf5),
                            statement.isNull(columnIndexOf6) ? null : Double.valueOf(statement.getDouble(columnIndexOf6)),
                            statement.getLong(columnIndexOf7)
                    ) : null;
                } finally {
                    statement.close();
                }
            }
            case 13: {
                wz0 scope = (wz0) receiver;
                // minSize is the smaller of A(4.0f) and the float stored in the low 32 bits of
                // d().
                float minSize = Math.min(scope.A(4.0f), Float.intBitsToFloat((int) (scope.d() & 0xffffffffL)));
                float borderWidth = scope.A(6.0f);
                float lineWidth = (Float.intBitsToFloat((int) (scope.d() & 0xffffffffL)) - minSize) / 2;
                // The thickness is capped at half of what remains after minSize. If A returns 8
                // and 12 and the low float is 20, minSize is 8 and lineWidth is (20 - 8) / 2 = 6.
                // Since 6 is not greater than 12, borderWidth becomes 6.
                if (!(lineWidth > borderWidth)) {
                    borderWidth = lineWidth;
                }
                if (scope.getLayoutDirection() == t62.Rtl) {
                    long size = scope.b0();
                    p40 drawContext = scope.F();
                    // The value from z() is taken before p().l() and passed to
                    // StringBuilderUtils.restore in finally, which runs even if drawBar throws.
                    long sc = drawContext.z();
                    drawContext.p().l();
                    try {
                        // mirror horizontally for right-to-left layouts
                        ((Transform3) drawContext.b).scale(-1.0f, 1.0f, size);
                        FlagsUtil.drawBar(scope, key, minSize, borderWidth);
                    } finally {
                        StringBuilderUtils.restore(drawContext, sc);
                    }
                } else {
                    // Left-to-right layouts draw the bar directly with the same key, minSize and
                    // borderWidth, without any transform.
                    FlagsUtil.drawBar(scope, key, minSize, borderWidth);
                }
                return unit;
            }
            default: {
                // Every other mode value, including negative bytes, builds a SyncJob from key and
                // three dependencies fetched through their providers' get on each call.
                ComponentRef createRecord = (ComponentRef) receiver;
                LibraryComponent A = createRecord.component.library;
                DelayProvider A2 = (DelayProvider) A.delayProvider.get();
                WatchRepository B = (WatchRepository) A.watchRepositoryProvider.get();
                HistoryStore D = (HistoryStore) A.historyStoreProvider.get();
                return new SyncJob(key, A2, B, D);
            }
        }
    }
}
