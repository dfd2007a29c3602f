/*
 * Applies a pending FixupList to a node's own batch, then inserts that node into the outer batch
 * at the index of a track read from the frame.
 */
package unnamed;

public final class FixupInsertOp extends BaseFixupOp {
   public static final FixupInsertOp INSTANCE = new FixupInsertOp(0, 3, 1);

   public FixupInsertOp(int intCount, int objectCount, int flags) {
      super(intCount, objectCount, flags);
   }

   @Override
   public void execute(Frame frame, Writer writer, Batch batch, Notifier notifier, Hint hint) {
      Node node = (Node)frame.get(1);
      Track track = (Track)frame.get(0);
      FixupList fixups = (FixupList)frame.get(2);
      Batch nodeBatch = node.getBatch();

      try {
         FixupHintHandler handler = hint != null ? new FixupHintHandler(hint, batch, (byte)20) : null;
         // Pending operations here are reported through RuntimeErrors, but the applier still runs
         // afterwards.
         if (!fixups.pendingOps.isEmpty()) {
            RuntimeErrors.report("FixupList has pending fixup operations that were not realized. Were there mismatched insertNode() and endNodeInsert() calls?");
         }

         fixups.applier.apply(writer, nodeBatch, notifier, handler);
      } catch (Throwable error) {
         // On failure the node batch ends with false and the error is rethrown, so the outer batch
         // is never begun.
         nodeBatch.end(false);
         throw error;
      }

      // The node batch must end successfully before the outer batch begins; the insert position
      // comes from node.indexOf(track).
      nodeBatch.end(true);
      batch.begin();
      batch.insert(node, node.indexOf(track));
      batch.finish();
   }
}
