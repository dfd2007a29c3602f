package unnamed;

/**
 * The library sync run for one account key, with the repositories it reads. Its run, which sends
 * the library to ApiService.syncLibrary, is SyncJob.sync (LibrarySync.kt).
 */
public final class SyncJob {
    public final long key;
    public final DelayProvider catalog;
    public final WatchRepository library;
    public final HistoryStore history;

    public SyncJob(long key, DelayProvider catalog, WatchRepository library, HistoryStore history) {
        this.key = key;
        this.catalog = catalog;
        this.library = library;
        this.history = history;
    }
}
