// Stand-in for kotlinx.serialization's UnknownFieldException thrower of plugin-generated
// serializers under the renamed name ErrorUtils (unknownIndex, throwUnknownIndex, unknownElement).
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
}
