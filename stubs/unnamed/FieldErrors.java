// Stand-in for kotlinx.serialization's UnknownFieldException thrower of plugin-generated
// serializers under the renamed name FieldErrors.unknownField.
package unnamed;

import kotlinx.serialization.UnknownFieldException;

public final class FieldErrors {
    public static void unknownField(int index) {
        throw new UnknownFieldException(index);
    }
}
