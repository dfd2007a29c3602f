/*
 * Creates SLF4J loggers, backed by AndroidLogger when android.os.Build can be loaded at class
 * initialisation and by JavaLogger otherwise.
 */
package unnamed;

import org.slf4j.Logger;

public abstract class LoggerFactory {
   public static final boolean IS_ANDROID;

   public static final Logger createLogger(final String name) {
      return IS_ANDROID ? (Logger)(new AndroidLogger(name)) : JavaLogger.create(name);
   }

   static {
      boolean android = false;

      try {
         Class.forName("android.os.Build");
         android = true;
      } catch (ClassNotFoundException e) {
         // Not running on Android.
      }

      IS_ANDROID = android;
   }
}
