/*
 * Sink that reports every error to ErrorLog along with its context, then returns true so the error
 * counts as handled.
 */
package unnamed;

public class ErrorLoggingHandler extends BaseSink {
   public ErrorLoggingHandler(CoroutineContextHolder parentContext, boolean active) {
      super(parentContext, active);
   }

   @Override
   public final boolean handleError(Throwable error) {
      ErrorLog.log(this.context, error);
      return true;
   }
}
