/*
 * Drives InstallReceiver.onReceive directly with result intents shaped like PackageInstaller
 * status broadcasts, and checks the one visible outcome of each: a log line, a started activity or
 * a toast. result builds the status extras. toastAfter delivers one intent, drains the main looper
 * and reads the latest toast. confirm registers a resolvable confirmation activity, with chosen
 * application flags, in the shadow package manager, and the nested intent then rides in
 * EXTRA_INTENT.
 */
package app.videolist.phone.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.util.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
// PhoneApplication is not in the build yet: a plain Application hosts the receiver.
@Config(application = Application.class)
public class InstallReceiverTest {
    /**
     * Robolectric's application instance; the receiver gets it as its context, and its shadow
     * records any activity the receiver starts.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The status goes under PackageInstaller's EXTRA_STATUS key, where 0 is STATUS_SUCCESS, -1 is
     * STATUS_PENDING_USER_ACTION and positive values are failure codes; the message extra is fixed
     * and no test checks it.
     */
    private Intent result(int status) {
        return new Intent().putExtra("android.content.pm.extra.STATUS", status)
                .putExtra("android.content.pm.extra.STATUS_MESSAGE", "msg");
    }

    private String toastAfter(Intent intent) {
        new InstallReceiver().onReceive(app, intent);
        // Runs the work the receiver posted to the main thread, so a toast shown from a posted
        // task is already recorded when it is read.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    /** A confirm intent that resolves to an activity of an app with the given flags. */
    private Intent confirm(int appFlags) {
        // Action and package are what addResolveInfoForIntent matches on, so the receiver's lookup
        // of this intent finds the ResolveInfo built below.
        Intent confirm = new Intent("android.content.pm.action.CONFIRM_INSTALL").setPackage("com.installer");
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.installer";
        info.activityInfo.name = "com.installer.Confirm";
        info.activityInfo.applicationInfo = new ApplicationInfo();
        // These flags decide the outcome: FLAG_SYSTEM gets the confirmation started, 0 gets it
        // refused.
        info.activityInfo.applicationInfo.flags = appFlags;
        info.match = 0x108000;
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(confirm, info);
        return confirm;
    }

    @Test
    public void successIsLoggedWithoutToast() {
        assertNull(toastAfter(result(0)));
        // Any INFO entry with exactly this text counts; other entries under the tag are ignored.
        boolean logged = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AppInstaller")) {
            logged |= item.type == Log.INFO && item.msg.equals("Update installed");
        }
        assertTrue(logged);
    }

    @Test
    public void systemInstallerConfirmationIsStartedInNewTask() {
        // Pending user action with a system app's confirmation: the receiver starts it and shows
        // no toast; a start from a non-activity context needs FLAG_ACTIVITY_NEW_TASK, which is
        // checked below.
        Intent intent = result(-1).putExtra(Intent.EXTRA_INTENT, confirm(ApplicationInfo.FLAG_SYSTEM));
        assertNull(toastAfter(intent));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals("android.content.pm.action.CONFIRM_INSTALL", started.getAction());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void untrustedConfirmationsAreRefused() {
        // a non-system app, a URI grant, and no confirm intent at all
        Intent nonSystem = result(-1).putExtra(Intent.EXTRA_INTENT, confirm(0));
        // Application flags 0, so the resolving app is not a system app and the receiver refuses
        // with the text that the install window could not open.
        assertEquals("Не удалось открыть окно установки", toastAfter(nonSystem));
        // Even with FLAG_SYSTEM, a read-URI grant flag on the nested intent gets it refused.
        Intent granting = confirm(ApplicationInfo.FLAG_SYSTEM).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // All three cases expect the same text, so the latest toast is cleared first; a stale
        // toast would otherwise pass the next assertion.
        ShadowToast.reset();
        assertEquals("Не удалось открыть окно установки", toastAfter(result(-1).putExtra(Intent.EXTRA_INTENT, granting)));
        ShadowToast.reset();
        // Pending user action with no EXTRA_INTENT at all.
        assertEquals("Не удалось открыть окно установки", toastAfter(result(-1)));
        // None of the three refused cases started an activity.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void failureStatusesShowTheirTexts() {
        // 3 is STATUS_ABORTED (the cancelled text); 5 STATUS_CONFLICT and 7 STATUS_INCOMPATIBLE
        // share the text that the update does not fit the installed version; 6 STATUS_STORAGE
        // gives the out-of-space text; 4 STATUS_INVALID falls to the general failure text.
        assertEquals("Установка отменена", toastAfter(result(3)));
        assertEquals("Обновление не подходит к установленной версии", toastAfter(result(5)));
        assertEquals("Не хватает места для установки", toastAfter(result(6)));
        assertEquals("Обновление не подходит к установленной версии", toastAfter(result(7)));
        assertEquals("Обновление не установилось", toastAfter(result(4)));
        // a missing status counts as a general failure
        assertEquals("Обновление не установилось", toastAfter(new Intent()));
    }
}
