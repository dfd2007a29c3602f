/*
 * Handles the result broadcast of a PackageInstaller session for an app update. A success status
 * is only logged. A pending-user-action status opens the confirmation screen the intent carries,
 * but only when that screen resolves to an activity of a system application. Every other status is
 * logged and shown to the user through the shared toaster.
 */
package app.videolist.phone.update;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.util.Log;

import unnamed.ParcelableExtras;
import unnamed.Toaster;
import unnamed.UpdateMessages;

public final class InstallReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        // A missing status defaults to 1, STATUS_FAILURE, so an intent without the extra is
        // reported as a generic failure.
        int status = intent.getIntExtra("android.content.pm.extra.STATUS", 1);
        String message = intent.getStringExtra("android.content.pm.extra.STATUS_MESSAGE");
        if (status != 0) {
            if (status == -1) {
                Object extra;
                // From API 34 the typed lookup goes through ParcelableExtras; older levels read
                // the untyped extra and drop anything that is not an Intent.
                if (Build.VERSION.SDK_INT >= 34) {
                    extra = ParcelableExtras.getParcelableIntent(intent);
                } else {
                    extra = intent.getParcelableExtra("android.intent.extra.INTENT");
                    if (!(extra instanceof Intent)) {
                        extra = null;
                    }
                }
                Intent confirm = (Intent) extra;
                // Refuse confirmations that would grant URI permissions
                if (confirm != null && (confirm.getFlags() & 195) == 0) {
                    // 65536 is MATCH_DEFAULT_ONLY, the same matching that startActivity applies to
                    // an implicit intent.
                    ResolveInfo resolved = context.getPackageManager().resolveActivity(confirm, 65536);
                    boolean trusted = false;
                    if (resolved != null) {
                        ActivityInfo ai = resolved.activityInfo;
                        // Only open activities that belong to a system application
                        if (!(ai == null || (ai.applicationInfo.flags & 1) == 0)) {
                            trusted = true;
                        }
                    }
                    if (trusted) {
                        // FLAG_ACTIVITY_NEW_TASK is required because a receiver's context is not
                        // an activity.
                        confirm.addFlags(268435456);
                        context.startActivity(confirm);
                        return;
                    }
                }
                Log.w("AppInstaller", "Install confirmation does not lead to a system installer; ignored");
                UpdateMessages.toaster.show("Не удалось открыть окно установки");
            } else if (status != 3) {
                Log.w("AppInstaller", "Update not installed: " + status + " " + message);
                Toaster toaster = UpdateMessages.toaster;
                // Status 5 (conflict) and status 7 (incompatible) share one message, status 6
                // (storage) has its own, and any other status gets the generic text.
                toaster.show(status != 5 ? status != 6 ? status != 7 ? "Обновление не установилось" : "Обновление не подходит к установленной версии" : "Не хватает места для установки" : "Обновление не подходит к установленной версии");
            } else {
                Log.w("AppInstaller", "Update not installed: " + status + " " + message);
                // Status 3, STATUS_FAILURE_ABORTED, is the case where the user cancelled the
                // install.
                UpdateMessages.toaster.show("Установка отменена");
            }
        } else {
            Log.i("AppInstaller", "Update installed");
        }
    }
}
