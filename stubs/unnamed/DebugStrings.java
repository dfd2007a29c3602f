// Stand-in for kotlinx.serialization.internal's SerialDescriptor.toStringImpl under the renamed
// name DebugStrings.describe: "serialName(element: elementSerialName, ...)".
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class DebugStrings {
    public static String describe(SerialDescriptor descriptor) {
        StringBuilder sb = new StringBuilder(descriptor.getSerialName()).append('(');
        for (int i = 0; i < descriptor.getElementsCount(); i++) {
            if (i > 0) {
                sb.append(", ");
            }
            sb.append(descriptor.getElementName(i)).append(": ").append(descriptor.getElementDescriptor(i).getSerialName());
        }
        return sb.append(')').toString();
    }

    /** The composable that ScreenContentLambda restarts; its body and first call are not in the tree. */
    public static void screenContent(ScopeState pageState, at2 listState, ScreenRequest actions, gh1 content, z80 controller, qi1 composer, int changed) {
        throw new UnsupportedOperationException("DebugStrings.screenContent: the composable's body is not in the tree");
    }

    /** Compose's validateMinMaxLines: both at least 1, and min not above max. */
    public static void validate(int minLines, int maxLines) {
        if (minLines <= 0 || maxLines <= 0 || minLines > maxLines) {
            throw new IllegalArgumentException("both minLines " + minLines + " and maxLines " + maxLines + " must be greater than zero, and minLines must be at most maxLines");
        }
    }
}
