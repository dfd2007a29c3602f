package unnamed;

/**
 * A DAO write on a connection; kind picks it. Kind 29 stores one episode's progress, replacing
 * the row for the same kpId, season and episode.
 */
public final class DaoTask implements ActionHandler {
    public final WatchDao dao;
    public final Object value;
    public final byte kind;

    public DaoTask(WatchDao dao, Object value, byte kind) {
        this.dao = dao;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object receiver) {
        ex3 connection = (ex3) receiver;
        EpisodeProgress row = (EpisodeProgress) value;
        SqlPreparedStatement statement = connection.Y("INSERT OR REPLACE INTO `episodes` (`kpId`,`season`,`episode`,`positionMs`,`durationMs`,`updatedAt`) VALUES (?,?,?,?,?,?)");
        try {
            statement.bindLong(1, row.getKpId());
            statement.bindLong(2, row.getSeason());
            statement.bindLong(3, row.getEpisode());
            statement.bindLong(4, row.getPositionMs());
            statement.bindLong(5, row.getDurationMs());
            statement.bindLong(6, row.getUpdatedAt());
            statement.step();
        } finally {
            statement.close();
        }
        return kotlin.Unit.INSTANCE;
    }
}
