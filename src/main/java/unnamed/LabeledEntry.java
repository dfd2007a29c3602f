package unnamed;

/** An entry shown by its label (ActionDispatcher kind 4 reads it). */
public final class LabeledEntry {
    public final String label;

    public LabeledEntry(String label) {
        this.label = label;
    }
}
