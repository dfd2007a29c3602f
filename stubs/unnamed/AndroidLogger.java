// Stand-ins for ktor-utils' loggers under renamed names (LoggerFactory is its KtorSimpleLogger):
// AndroidLogger, an slf4j Logger writing to android.util.Log, and JavaLogger, slf4j's own.
package unnamed;

import android.util.Log;

import org.slf4j.Marker;
import org.slf4j.event.Level;
import org.slf4j.helpers.LegacyAbstractLogger;
import org.slf4j.helpers.MessageFormatter;

/**
 * An slf4j logger that checks with android.util.Log whether each level is loggable under its name,
 * then prints the formatted message there, followed by any throwable's stack trace.
 */
final class AndroidLogger extends LegacyAbstractLogger {
    AndroidLogger(String name) {
        this.name = name;
    }

    @Override
    public boolean isTraceEnabled() {
        return Log.isLoggable(name, Log.VERBOSE);
    }

    @Override
    public boolean isDebugEnabled() {
        return Log.isLoggable(name, Log.DEBUG);
    }

    @Override
    public boolean isInfoEnabled() {
        return Log.isLoggable(name, Log.INFO);
    }

    @Override
    public boolean isWarnEnabled() {
        return Log.isLoggable(name, Log.WARN);
    }

    @Override
    public boolean isErrorEnabled() {
        return Log.isLoggable(name, Log.ERROR);
    }

    @Override
    protected String getFullyQualifiedCallerName() {
        return null;
    }

    @Override
    protected void handleNormalizedLoggingCall(Level level, Marker marker, String pattern, Object[] arguments, Throwable throwable) {
        String message = MessageFormatter.basicArrayFormat(pattern, arguments);
        int priority = switch (level) {
            case TRACE -> Log.VERBOSE;
            case DEBUG -> Log.DEBUG;
            case INFO -> Log.INFO;
            case WARN -> Log.WARN;
            case ERROR -> Log.ERROR;
        };
        Log.println(priority, name, throwable == null ? message : message + '\n' + Log.getStackTraceString(throwable));
    }
}

final class JavaLogger {
    private JavaLogger() {
    }

    static org.slf4j.Logger create(String name) {
        return org.slf4j.LoggerFactory.getLogger(name);
    }
}
