// Stand-in for androidx.compose.runtime.changelist.Operation (renamed BaseFixupOp): one change-list
// operation with its int and object argument counts. The plain composer applies changes at once
// and keeps no change list, so nothing here runs these operations.
package unnamed;

public abstract class BaseFixupOp {
    public final int intCount;
    public final int objectCount;
    public final int flags;

    public BaseFixupOp(int intCount, int objectCount, int flags) {
        this.intCount = intCount;
        this.objectCount = objectCount;
        this.flags = flags;
    }

    public abstract void execute(Frame frame, Writer writer, Batch batch, Notifier notifier, Hint hint);
}
