/*
 * Measures the display's frame interval from Choreographer vsync frame data. start registers for
 * display changes and requests a vsync callback. Each callback records the frame time and the gap
 * between the first two expected presentation times. stop undoes the registration and resets both
 * values to TIME_UNSET.
 */
package unnamed;

import androidx.media3.common.C;
import android.hardware.display.DisplayManager;
import android.os.Handler;
import android.view.Choreographer;

public final class VsyncFrameRateMonitor extends DisplayTimer implements Choreographer.VsyncCallback {
   public final Handler handler = Constants.createHandler(null);

   public VsyncFrameRateMonitor(Choreographer var1, DisplayManager var2) {
      super(var1, var2);
   }

   @Override
   public final void start() {
      Handler var1 = Constants.createHandler(null);
      this.displayManager.registerDisplayListener(this, var1);
      Choreographer var2 = this.choreographer;
      // Removing first leaves at most one pending vsync callback of this monitor.
      var2.removeVsyncCallback(this);
      var2.postVsyncCallback(this);
   }

   @Override
   public final void stop() {
      this.displayManager.unregisterDisplayListener(this);
      this.handler.removeCallbacksAndMessages(null);
      Choreographer var1 = this.choreographer;
      var1.removeVsyncCallback(this);
      this.lastFrameNanos = C.TIME_UNSET;
      this.frameIntervalNanos = C.TIME_UNSET;
   }

   @Override
   public final void onDisplayChanged(int var1) {
      // Only a change on display id 0 re-requests a vsync.
      if (var1 == 0) {
         this.handler.removeCallbacksAndMessages(null);
         Choreographer var2 = this.choreographer;
         var2.removeVsyncCallback(this);
         var2.postVsyncCallback(this);
      }

   }

   public final void onVsync(Choreographer.FrameData var1) {
      this.lastFrameNanos = var1.getFrameTimeNanos();
      Choreographer.FrameTimeline[] var6 = var1.getFrameTimelines();
      long var7 = C.TIME_UNSET;
      if (var6.length >= 2) {
         // Example: presentation times 1000000 and 17666666 ns give 16666666 ns; a zero gap or
         // fewer than two timelines gives TIME_UNSET.
         long var3 = var6[1].getExpectedPresentationTimeNanos()
               - var6[0].getExpectedPresentationTimeNanos();
         this.frameIntervalNanos = var3 != 0L ? var3 : var7;
      } else {
         this.frameIntervalNanos = C.TIME_UNSET;
      }

      // Each vsync replaces the pending FrameTask, so it runs only 500 ms after the latest vsync.
      this.handler.removeCallbacksAndMessages(null);
      this.handler.postDelayed(new FrameTask(this, (byte)28), 500L);
   }
}
