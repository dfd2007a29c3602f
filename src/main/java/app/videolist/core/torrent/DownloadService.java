/*
 * Foreground Android service that keeps downloads running while the app is not in view. onCreate
 * injects the download manager, creates a low-importance "downloads" channel, promotes the service
 * to the foreground with a download-icon notification and launches a setup coroutine on the
 * service scope. onStartCommand repeats the foreground call, onTimeout hands timeout work to the
 * manager's own scope before stopping, and onDestroy cancels the service scope. Binding is not
 * supported: onBind returns null.
 */
package app.videolist.core.torrent;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;

import unnamed.ServiceEntryPoint;
import unnamed.DispatcherProvider;
import unnamed.BubbleHelper;
import unnamed.ServiceComponent;
import unnamed.CoroutineBuilders;
import unnamed.CoroutineBuilders2;
import unnamed.DispatcherHolder;
import unnamed.DefaultDispatcher;
import unnamed.DownloadManager;
import unnamed.ComponentProvider;
import unnamed.ErrorUtils;
import unnamed.JobFactory;
import unnamed.Job;
import kotlinx.coroutines.CoroutineScope;
import unnamed.SetupBlock;
import unnamed.TimeoutBlock;
import unnamed.ObjectsUtil;
import unnamed.AndroidUtils;
import unnamed.CoroutineUtils;
import unnamed.Injectable;

public final class DownloadService extends Service implements Injectable {
    public static final int DEFAULT_FLAGS = 0;
    public volatile ServiceComponent component;
    public boolean injected = false;
    public final Object lock = new Object();
    public DownloadManager downloads;
    public final CoroutineScope scope;

    /**
     * The scope pairs a fresh job with the dispatcher from DispatcherProvider; onDestroy cancels
     * it, which stops every coroutine launched on it, including the setup block.
     */
    public DownloadService() {
        Job job = JobFactory.create();
        DefaultDispatcher defaultDispatcher = DispatcherHolder.defaultDispatcher;
        this.scope = CoroutineUtils.createScope(CoroutineBuilders2.plus(job, DispatcherProvider.dispatcher));
    }

    // Builds the foreground notification; the action, person and extension lists are never filled here.
    public final Notification buildNotification(String title, String text) {
        CharSequence subText = text;
        ArrayList actions = new ArrayList();
        ArrayList trailingItems = new ArrayList();
        ArrayList invisibleActions = new ArrayList();
        Notification notification = new Notification();
        notification.when = System.currentTimeMillis();
        notification.audioStreamType = -1;
        ArrayList people = new ArrayList();
        notification.icon = android.R.drawable.stat_sys_download;

        // Title and text are capped at 5 * 1024 = 5120 characters; for example, a 6000-character
        // title keeps only its first 5120 characters, while a null text stays null.
        CharSequence truncTitle = title.length() > 5 * 1024 ? title.subSequence(0, 5 * 1024) : title;
        if (text != null && text.length() > 5 * 1024) {
            subText = text.subSequence(0, 5 * 1024);
        }
        // Value 10 is 2 | 8, so the ongoing and only-alert-once bits are set; the builder below
        // reads these same bits back.
        notification.flags = 10 | notification.flags;

        PendingIntent intent;
        // A TV (leanback) launch intent is preferred and the normal launcher intent is the
        // fallback; if neither exists, the notification has no content intent and tapping it opens
        // nothing.
        Intent leanbackIntent = getPackageManager().getLeanbackLaunchIntentForPackage(getPackageName());
        if (leanbackIntent == null) {
            leanbackIntent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        }
        if (leanbackIntent != null) {
            // Flag 67108864 is PendingIntent.FLAG_IMMUTABLE, which recent Android versions require
            // a PendingIntent to declare, either this or the mutable flag.
            intent = PendingIntent.getActivity(this, 0, leanbackIntent, 67108864);
        } else {
            intent = null;
        }

        Bundle bundle = new Bundle();
        // The channel id here must match the one created in onCreate, or the notification has no
        // channel to post to.
        Notification.Builder builder = new Notification.Builder(this, "downloads");
        // The flags give 10 & 2 = 2, so ongoing is true; 10 & 8 = 8, so only-alert-once is true;
        // 10 & 16 = 0 and 10 & 128 = 0, so auto-cancel and full-screen are false.
        builder.setWhen(notification.when).setSmallIcon(notification.icon, notification.iconLevel).setContent(notification.contentView).setTicker(notification.tickerText, null).setVibrate(notification.vibrate).setLights(notification.ledARGB, notification.ledOnMS, notification.ledOffMS).setOngoing((notification.flags & 2) != 0).setOnlyAlertOnce((notification.flags & 8) != 0).setAutoCancel((notification.flags & 16) != 0).setDefaults(notification.defaults).setContentTitle(truncTitle).setContentText(subText).setContentInfo(null).setContentIntent(intent).setDeleteIntent(notification.deleteIntent).setFullScreenIntent(null, (notification.flags & 128) != 0).setNumber(0).setProgress(0, 0, false);
        builder.setLargeIcon((Icon) null);
        builder.setSubText(null).setUsesChronometer(false).setPriority(0);

        Iterator actionIterator = actions.iterator();
        // The remaining settings and the build run only when the action list has no entries.
        if (!actionIterator.hasNext()) {
            builder.setShowWhen(true);
            builder.setLocalOnly(false);
            builder.setGroup(null);
            builder.setSortKey(null);
            builder.setGroupSummary(false);
            builder.setCategory(null);
            builder.setColor(0);
            builder.setVisibility(0);
            builder.setPublicVersion(null);
            builder.setSound(notification.sound, notification.audioAttributes);
            if (!people.isEmpty()) {
                Iterator personIterator = people.iterator();
                while (personIterator.hasNext()) {
                    builder.addPerson((String) personIterator.next());
                }
            }

            Bundle carExtras;
            // With no invisible actions, carExtras stays null and no car-extension bundle is
            // attached.
            if (invisibleActions.size() > 0) {
                carExtras = new Bundle();
                Bundle carExtender = carExtras.getBundle("android.car.EXTENSIONS");
                if (carExtender == null) {
                    carExtender = new Bundle();
                }
                Bundle carExtenderCopy = new Bundle(carExtender);
                Bundle invisibleActionsBundle = new Bundle();
                if (invisibleActions.size() > 0) {
                    Integer.toString(0);
                    if (invisibleActions.get(0) == null) {
                        new Bundle();
                        throw null;
                    }
                    ErrorUtils.raiseError();
                    return null;
                }
                carExtender.putBundle("invisible_actions", invisibleActionsBundle);
                carExtenderCopy.putBundle("invisible_actions", invisibleActionsBundle);
                carExtras.putBundle("android.car.EXTENSIONS", carExtender);
                bundle.putBundle("android.car.EXTENSIONS", carExtenderCopy);
            } else {
                carExtras = null;
            }
            builder.setExtras(carExtras);
            builder.setRemoteInputHistory((CharSequence[]) null);
            builder.setBadgeIconType(0);
            builder.setSettingsText(null);
            builder.setShortcutId(null);
            builder.setTimeoutAfter(0);
            builder.setGroupAlertBehavior(0);
            // The literal "downloads" is never empty, so sound, defaults, lights and vibration are
            // always cleared, leaving alert behaviour to the channel.
            if (!TextUtils.isEmpty("downloads")) {
                builder.setSound(null).setDefaults(0).setLights(0, 0, 0).setVibrate(null);
            }

            Iterator trailingIterator = trailingItems.iterator();
            // The build happens only when the trailing list has no entries.
            if (!trailingIterator.hasNext()) {
                builder.setAllowSystemGeneratedContextualActions(true);
                builder.setBubbleMetadata(null);
                // BubbleHelper adds its extras only on API level 36 and above; older releases skip
                // that step.
                if (Build.VERSION.SDK_INT >= 36) {
                    BubbleHelper.applyExtras(builder);
                }

                Notification built = builder.build();
                built.getClass();
                return built;
            }
            trailingIterator.next().getClass();
            ErrorUtils.raiseError();
            return null;
        }
        actionIterator.next().getClass();
        ErrorUtils.raiseError();
        return null;
    }

    /**
     * The injected flag makes the lookup run once, even if this method is called again;
     * super.onCreate still runs on every call.
     */
    public final void ensureInjected() {
        if (!this.injected) {
            this.injected = true;
            // The download manager comes from the component's repository provider; onTimeout
            // throws if this field was never filled.
            this.downloads = (DownloadManager) ((ServiceEntryPoint) (ComponentProvider) generatedComponent()).holder.repositoryProvider.get();
        }
        super.onCreate();
    }

    /**
     * Double-checked locking on the volatile field lets concurrent callers create only one
     * ServiceComponent.
     */
    @Override
    public final Object generatedComponent() {
        if (this.component == null) {
            synchronized (this.lock) {
                if (this.component == null) {
                    this.component = new ServiceComponent(this);
                }
            }
        }
        return this.component.generatedComponent();
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final void onCreate() {
        ensureInjected();
        NotificationManager nm = (NotificationManager) getSystemService(NotificationManager.class);
        // Importance 2 is NotificationManager.IMPORTANCE_LOW, so posts on this channel make no
        // sound; the second argument is the channel's display name.
        nm.createNotificationChannel(new NotificationChannel("downloads", "Загрузки", 2));
        // Going foreground right away in onCreate keeps the service from being stopped for failing
        // to call startForeground in time after it starts.
        AndroidUtils.startForeground(this, buildNotification("Загрузки Vidora", null));
        // The setup block receives both this service and the notification manager and runs on the
        // service scope, so onDestroy cancels it.
        CoroutineBuilders.launch(this.scope, null, null, new SetupBlock(this, nm, null, (byte) 20), 3);
    }

    @Override
    public final void onDestroy() {
        // The scope is cancelled before super.onDestroy, so coroutines launched on it do not
        // outlive the service.
        CoroutineUtils.cancel(this.scope, null);
        super.onDestroy();
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // Each start request promotes the service again with the same notification, covering
        // starts that arrive after onCreate has already run.
        AndroidUtils.startForeground(this, buildNotification("Загрузки Vidora", null));
        // 2 is Service.START_NOT_STICKY: if the process is killed, the system does not recreate
        // the service until a new start request arrives.
        return 2;
    }

    /**
     * The system calls this when the foreground service has used up its allowed run time.
     */
    @Override
    public final void onTimeout(int startId, int fgsType) {
        DownloadManager repo = this.downloads;
        if (repo == null) {
            ObjectsUtil.throwUninitialized("downloads");
            throw null;
        }
        // The timeout block goes on the manager's own scope, not the service scope, because
        // stopSelf leads to onDestroy, which cancels the service scope.
        CoroutineBuilders.launch(repo.scope, null, null, new TimeoutBlock(repo, null, (byte) 2), 3);
        stopSelf();
    }
}
