package unnamed;

/** The store of watch history that the library sync reads. */
public class HistoryStore {
}
