package unnamed;

/** What a match test runs on; ActionDispatcher kind 23 matches every one. */
public final class MatchTarget {
}
