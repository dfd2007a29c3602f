/*
 * Builds a new HandlerThread that is not yet started, named from an index plus one of two name
 * prefixes chosen by the type byte.
 */
package unnamed;

import android.os.HandlerThread;

public final class HandlerThreadSupplier implements ThreadSupplier {
   public final byte type;
   public final int index;

   public HandlerThreadSupplier(int index, byte type) {
      this.type = type;
      this.index = index;
   }

   @Override
   public final Object get() {
      byte type = this.type;
      int index = this.index;
      // Type 0 gets the async adapter prefix, and every other type value falls through to the
      // queueing thread prefix.
      switch (type) {
         case 0:
            return new HandlerThread(ThreadNames.threadName(index, "ExoPlayer:MediaCodecAsyncAdapter:"));
         default:
            return new HandlerThread(ThreadNames.threadName(index, "ExoPlayer:MediaCodecQueueingThread:"));
      }
   }
}
