/*
 * Compose player screen that allows only one live instance at a time. A static weak reference
 * tracks the current player; onCreate finishes any earlier one and then parses the intent into a
 * playback item, finishing itself when parsing yields null. The item is kept in observable state,
 * which the player content and the playback coroutine receive through this activity. onStop
 * reports the background state and closes the player when it is in picture-in-picture.
 */
package app.videolist.phone;

import android.content.Intent;
import android.os.Bundle;

import java.lang.ref.WeakReference;

import unnamed.SessionManager2;
import unnamed.ActivityComponent;
import unnamed.ObjectsUtil;
import unnamed.CoroutineBuilders;
import unnamed.PlaybackConfig;
import unnamed.ComposeActivity;
import unnamed.ComposeHost;
import unnamed.CrashReporter;
import unnamed.ContextAvailableListener;
import unnamed.ComposableLambda;
import unnamed.LazyHelper;
import unnamed.AndroidUtils;
import unnamed.CoroutineUtils;
import unnamed.Injectable;
import unnamed.SerializedRunner;
import unnamed.ViewModelHolder;
import unnamed.ViewModelFactory;
import unnamed.HexFormatter;
import unnamed.SystemBarStyle;
import unnamed.EdgeToEdge;
import unnamed.PlaybackBlock;
import unnamed.PlayerContent;
import unnamed.MutableState;

public final class PlayerActivity extends ComposeActivity implements Injectable {
    public volatile ActivityComponent activityComponent;
    /**
     * The reference is static so every instance sees the same current player, and weak so a
     * finished player can still be garbage-collected.
     */
    public static WeakReference currentInstance;
    public SerializedRunner runner;
    public CrashReporter diagnostics;
    public SessionManager2 updates;
    public boolean injected = false;
    public final Object lock = new Object();
    public final MutableState playbackItem;

    public PlayerActivity() {
        addOnContextAvailableListener(new ContextAvailableListener(this, (byte) 1));
        // The state starts empty; onCreate and onNewIntent write the parsed item into it.
        this.playbackItem = AndroidUtils.stateOf(null);
    }

    @Override
    public final Object generatedComponent() {
        return getActivityComponent().generatedComponent();
    }

    @Override
    public final ViewModelFactory defaultViewModelFactory() {
        return CoroutineUtils.contextFor(this, (ViewModelFactory) defaultFactoryLazy.getValue());
    }

    public final ActivityComponent getActivityComponent() {
        if (this.activityComponent == null) {
            synchronized (this.lock) {
                if (this.activityComponent == null) {
                    this.activityComponent = new ActivityComponent(this);
                }
            }
        }
        return this.activityComponent;
    }

    public final void injectAndCreate(Bundle bundle) {
        super.onCreate(bundle);
        getActivityComponent().initialize();
    }

    /**
     * super.onDestroy runs first, and then the view model holder's saved state is cleared.
     */
    public final void releaseInjection() {
        super.onDestroy();
        ViewModelHolder holder = getActivityComponent().viewModelHolder;
        if (holder != null) {
            holder.savedState = null;
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        EdgeToEdge.enable(this, new SystemBarStyle(new HexFormatter((byte) 17)), new SystemBarStyle(new HexFormatter((byte) 17)));
        injectAndCreate(bundle);
        // Only one player stays open: finish the previous instance.
        if (currentInstance != null) {
            PlayerActivity existing = (PlayerActivity) currentInstance.get();
            // The self-check stops a player from finishing itself when the reference already
            // points to it.
            if (existing != null && existing != this) {
                existing.finish();
            }
        }
        // The reference is set before the intent is parsed, so a player that finishes below for
        // lack of an item has still replaced the earlier one.
        currentInstance = new WeakReference<PlayerActivity>(this);
        PlaybackConfig item = LazyHelper.parseIntent(getIntent());
        if (item == null) {
            finish();
            return;
        }
        this.playbackItem.setValue(item);
        CoroutineBuilders.launch(CoroutineUtils.scopeFor(this), null, null, new PlaybackBlock(this, null, (byte) 1), 3);
        ComposeHost.setContent(this, new ComposableLambda(1611155964, true, new PlayerContent(this, (byte) 0)));
    }

    @Override
    public final void onDestroy() {
        PlayerActivity current = null;
        if (currentInstance != null) {
            current = (PlayerActivity) currentInstance.get();
        }
        // The reference is cleared only if it still points here, so the late destroy of an older
        // player does not wipe the newer player's entry.
        if (current == this) {
            currentInstance = null;
        }
        releaseInjection();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        intent.getClass();
        super.onNewIntent(intent);
        PlaybackConfig item = LazyHelper.parseIntent(intent);
        // An intent that cannot be parsed is ignored, and the current item keeps playing.
        if (item != null) {
            this.playbackItem.setValue(item);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        SessionManager2 appUpdater = this.updates;
        if (appUpdater == null) {
            ObjectsUtil.throwUninitialized("updates");
            throw null;
        } else if (appUpdater.pendingCount.get() > 0) {
            CrashReporter diag = this.diagnostics;
            if (diag == null) {
                ObjectsUtil.throwUninitialized("diagnostics");
                throw null;
            } else {
                try {
                    diag.session.setInForeground(true);
                } catch (Throwable e) {
                }
            }
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        CrashReporter diag = this.diagnostics;
        if (diag == null) {
            ObjectsUtil.throwUninitialized("diagnostics");
            throw null;
        } else {
            try {
                diag.session.setInForeground(false);
            } catch (Throwable e) {
            }
            // A player that stops while in picture-in-picture is finished instead of being kept in
            // the background.
            if (isInPictureInPictureMode()) {
                finish();
            }
        }
    }
}
