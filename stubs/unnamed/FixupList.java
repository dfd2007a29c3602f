// Stand-in for androidx.compose.runtime.changelist.FixupList: the operations still pending and
// the applier that runs and flushes them.
package unnamed;

import java.util.List;

public final class FixupList {
    /** Runs every pending fixup against the applier and the writer. */
    public interface Applier {
        void apply(Writer writer, Batch batch, Notifier notifier, FixupHintHandler hint);
    }

    public final List<Object> pendingOps;
    public final Applier applier;

    public FixupList(List<Object> pendingOps, Applier applier) {
        this.pendingOps = pendingOps;
        this.applier = applier;
    }
}
