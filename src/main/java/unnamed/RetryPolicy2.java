/*
 * Rules for failed media loads: which HTTP errors allow a fallback and for how long, how long to
 * wait before the next retry, and how many retries each data type gets.
 */
package unnamed;

import androidx.media3.common.C;
import java.io.FileNotFoundException;
import java.io.IOException;

public final class RetryPolicy2 {
   public int retryCount;

   public RetryPolicy2(int retryCount) {
      this.retryCount = retryCount;
   }

   /**
    * Only HTTP status 403, 404, 410, 416, 500 or 503 can give an option. Type 2 lasts 60000 ms and
    * type 1 lasts 300000 ms. preferFirstFallback decides which type is tried first. The result is
    * null when neither type is allowed or the error is anything else.
    */
   public static FallbackOption selectFallback(LoadErrorContext context, LoadEventInfo info) {
      IOException exception = (IOException) info.exception;
      if (exception instanceof HttpResponseException) {
         int statusCode = ((HttpResponseException) exception).responseCode;
         if (statusCode == 403 || statusCode == 404 || statusCode == 410 || statusCode == 416 || statusCode == 500 || statusCode == 503) {
            if (context.preferFirstFallback) {
               return (FallbackOption) (context.canFallback(2) ? new FallbackOption(2, 60000L) : (context.canFallback(1) ? new FallbackOption(1, 300000L) : null));
            }

            FallbackOption option;
            if (context.canFallback(1)) {
               option = new FallbackOption(1, 300000L);
            } else {
               if (!context.canFallback(2)) {
                  return null;
               }

               option = new FallbackOption(2, 60000L);
            }

            return option;
         }
      }

      return null;
   }

   public static long getRetryDelayMs(LoadEventInfo info) {
      Throwable cause = (IOException) info.exception;

      while (cause != null) {
         // Errors that a retry cannot fix.
         if (cause instanceof MediaParseException || cause instanceof FileNotFoundException || cause instanceof ResourceNotFoundException || cause instanceof UnrecognizedInputException || cause instanceof SourceReadException && ((SourceReadException) cause).errorCode == 2008) {
            return C.TIME_UNSET;
         }

         cause = cause.getCause();
      }

      // The delay grows one second per earlier error and stops at five seconds. errorCount 1 gives
      // 0, 3 gives 2000 and 9 gives 5000.
      return Math.min((info.errorCount - 1) * 1000, 5000);
   }

   public int getMaxRetries(int dataType) {
      int count = this.retryCount;
      // -1 means no count was set: data type 7 then gets 6 retries and every other type gets 3.
      // Any other count is returned as given.
      return count == -1 ? (dataType == 7 ? 6 : 3) : count;
   }

   public RetryPolicy2() {}
}
