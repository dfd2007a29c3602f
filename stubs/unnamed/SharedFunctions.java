// Stand-in for library statics under the renamed name SharedFunctions: kotlinx.serialization's
// PluginExceptionsKt.throwMissingFieldException (throwMissingFields) and kotlin.io's
// File.resolve(String) (resolve).
package unnamed;

import java.io.File;
import kotlin.io.FilesKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class SharedFunctions {
    public static void throwMissingFields(int seen, int goldenMask, SerialDescriptor descriptor) {
        PluginExceptionsKt.throwMissingFieldException(seen, goldenMask, descriptor);
    }

    public static File resolve(File base, String relative) {
        return FilesKt.resolve(base, relative);
    }

    /** The composable that DispatchAction restarts; its body is not in the tree. */
    public static void dispatch(DispatchTarget target, String name, RequestKind kind, ActionCallback callback, ActionHandle handle, float priority, Composer composer, int changed) {
        throw new UnsupportedOperationException("dispatch: the tree doesn't hold its body");
    }
}
