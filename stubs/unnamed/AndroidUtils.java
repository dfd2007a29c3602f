// Stand-in for androidx.compose.runtime.SnapshotStateKt.mutableStateOf under the renamed
// AndroidUtils.stateOf.
package unnamed;

public final class AndroidUtils {
    public static MutableState stateOf(Object value) {
        return new SnapshotMutableState<>(value);
    }

    /** ServiceCompat.startForeground with the notification id that later updates replace (7). */
    public static void startForeground(android.app.Service service, android.app.Notification notification) {
        service.startForeground(7, notification);
    }
}
