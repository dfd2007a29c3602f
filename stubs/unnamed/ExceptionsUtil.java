// Stand-in for kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException under
// the renamed name ExceptionsUtil.throwMissingFields.
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class ExceptionsUtil {
    public static void throwMissingFields(int seen, int goldenMask, SerialDescriptor descriptor) {
        PluginExceptionsKt.throwMissingFieldException(seen, goldenMask, descriptor);
    }
}
