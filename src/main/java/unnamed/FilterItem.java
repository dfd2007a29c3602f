package unnamed;

/** An item of a filter; ActionDispatcher kind 5 accepts every one. */
public final class FilterItem {
}
