// Stand-in under the renamed name ErrorUtils for two libraries' throw helpers: kotlinx.serialization's
// UnknownFieldException thrower of plugin-generated serializers (unknownIndex, throwUnknownIndex,
// unknownElement) and dagger.internal.Preconditions (nullProvided = checkNotNullFromProvides' failure);
// fail is the throw that R8 left in place of a removed body.
package unnamed;

import kotlinx.serialization.UnknownFieldException;

public final class ErrorUtils {
    public static void unknownIndex(int index) {
        throw new UnknownFieldException(index);
    }

    public static void throwUnknownIndex(int index) {
        throw new UnknownFieldException(index);
    }

    public static void unknownElement(int index) {
        throw new UnknownFieldException(index);
    }

    public static void nullProvided(String message) {
        throw new NullPointerException(message);
    }

    public static void fail() {
        throw new IllegalStateException("unreachable code");
    }

    /** kotlinx-serialization's failure for a classifier it can't take: the message and the value. */
    public static void fail(Object value, String message) {
        throw new IllegalArgumentException(message + value);
    }

    /** A body that R8 replaced by an unsupported-operation throw. */
    public static void unsupported() {
        throw new UnsupportedOperationException();
    }

    /** error(message): an IllegalStateException. */
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    /** NotificationCompat's throw for an action, person or extension list it can't take (never filled here). */
    public static void raiseError() {
        throw new IllegalStateException("unreachable code");
    }
}
