package unnamed;

/** An entry that wraps another; ActionDispatcher kind 22 reads the inner entry's id. */
public final class NestedEntry {
    public final KeyedEntry inner;

    public NestedEntry(KeyedEntry inner) {
        this.inner = inner;
    }
}
