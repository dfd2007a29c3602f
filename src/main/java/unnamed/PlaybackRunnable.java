/*
 * Runnable that, depending on its type byte, either drains the target's queue or flushes it,
 * keeping any flush failure on the target instead of throwing it.
 */
package unnamed;

import java.io.IOException;

public final class PlaybackRunnable implements Runnable {
   public final byte type;
   public final PlayerCore target;

   public PlaybackRunnable(PlayerCore target, byte type) {
      this.type = type;
      this.target = target;
   }

   @Override
   public final void run() {
      byte type = this.type;
      PlayerCore target = this.target;
      switch (type) {
         case 0:
            target.drainQueue();
            return;
         default:
            try {
               target.flushAll(false);
               return;
            } catch (Exception e) {
               // Any Exception thrown by flushAll is wrapped in an IOException and saved in
               // pendingFailure, so run() returns normally.
               target.pendingFailure = new IOException(e);
               return;
            }
      }
   }
}
