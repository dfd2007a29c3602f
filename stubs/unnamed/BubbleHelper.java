// Stand-in for NotificationCompat.Builder's API 36 step (Api36Impl: the builder's request for a
// promoted ongoing notification, never set here), under the renamed name BubbleHelper.
package unnamed;

public final class BubbleHelper {
    private BubbleHelper() {
    }

    public static void applyExtras(android.app.Notification.Builder builder) {
    }
}
