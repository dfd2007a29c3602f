package unnamed;

/** Submitted to the search list when the query changes (AppCoroutine label 0). */
public final class QueryChangedEvent {
}
