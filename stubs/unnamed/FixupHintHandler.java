// Stand-in for OperationErrorContext.withCurrentStackTrace's error context (renamed
// FixupHintHandler, a merged lambda class): the outer context with the writer's position.
package unnamed;

public final class FixupHintHandler {
    public final Hint hint;
    public final Batch batch;
    public final byte kind;

    public FixupHintHandler(Hint hint, Batch batch, byte kind) {
        this.hint = hint;
        this.batch = batch;
        this.kind = kind;
    }
}
