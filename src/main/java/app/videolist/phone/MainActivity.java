/*
 * Main Compose screen of the phone app. Creation injects dependencies through a lazily built
 * activity component, loads downloads and then reads deep links. Links for the app's host are
 * turned into a torrent id and a video id, which are published in two state flows before the UI
 * content is set. New intents update the same flows. onStart and onStop report foreground state to
 * the crash reporter's session.
 */
package app.videolist.phone;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.util.List;

import unnamed.SessionManager2;
import unnamed.ActivityComponent;
import unnamed.ObjectsUtil;
import unnamed.DownloadManager;
import unnamed.CoroutineBuilders;
import unnamed.HlsRegex;
import unnamed.StateFlowImpl;
import unnamed.SerializedRunner;
import unnamed.ComposeActivity;
import unnamed.ComposeHost;
import unnamed.CrashReporter;
import unnamed.ContextAvailableListener;
import unnamed.ComposableLambda;
import unnamed.FontProviders;
import unnamed.HexFormatter;
import unnamed.Injectable;
import unnamed.CoroutineUtils;
import unnamed.StringUtils;
import unnamed.StartupBlock;
import unnamed.AppContent;
import unnamed.EdgeToEdge;
import unnamed.SystemBarStyle;
import unnamed.ViewModelHolder;
import unnamed.ViewModelFactory;
import unnamed.StateFlowDefaults;

public final class MainActivity extends ComposeActivity implements Injectable {
    public static final int DEFAULT_FLAGS = 0;
    public volatile ActivityComponent activityComponent;
    public SerializedRunner runner;
    public CrashReporter diagnostics;
    public SessionManager2 updates;
    public DownloadManager downloads;
    public boolean injected = false;
    public final Object lock = new Object();
    public final StateFlowImpl torrentIdState;
    public final StateFlowImpl videoIdState;
    public final HlsRegex videoIdPattern;

    /**
     * The listener is registered before any context exists, so it runs once the activity is
     * attached to one.
     */
    public MainActivity() {
        addOnContextAvailableListener(new ContextAvailableListener(this, (byte) 0));
        this.torrentIdState = StateFlowDefaults.stateFlowOf(null);
        this.videoIdState = StateFlowDefaults.stateFlowOf(null);
        // Ids must start with a lowercase letter or digit, followed by 1 to 90 more characters
        // from lowercase letters, digits, underscore or hyphen, for 2 to 91 characters in all. For
        // example, "ab-1" matches, while "a" (too short) and "Ab1" (uppercase) do not.
        this.videoIdPattern = new HlsRegex("[a-z0-9][a-z0-9_-]{1,90}");
    }

    // Reads a positive id from a deep link whose path is /t/<id>.
    public static Long extractTorrentId(Intent intent) {
        Uri data;
        List<String> pathSegments;
        String segment;
        Long longOrNull;
        // A link to any other host, or an intent with no data, yields null.
        if (intent != null && (data = intent.getData()) != null && ObjectsUtil.equal(data.getHost(), "vidora.example")) {
            List<String> segments = data.getPathSegments();
            // At least two segments are needed, so a bare /t path yields null instead of failing
            // on get(1).
            if (segments.size() >= 2 && ObjectsUtil.equal(segments.get(0), "t")) {
                pathSegments = segments;
            } else {
                pathSegments = null;
            }
            // For example, /t/42 gives 42, while /t/0, /t/-5 and /t/abc each give null because the
            // value must parse as a long and be greater than zero.
            if (pathSegments != null && (segment = pathSegments.get(1)) != null && (longOrNull = StringUtils.toLongOrNull(segment)) != null && longOrNull.longValue() > 0) {
                return longOrNull;
            }
        }
        return null;
    }

    @Override
    public final Object generatedComponent() {
        return getActivityComponent().generatedComponent();
    }

    @Override
    public final ViewModelFactory defaultViewModelFactory() {
        return CoroutineUtils.contextFor(this, (ViewModelFactory) defaultFactoryLazy.getValue());
    }

    /**
     * Double-checked locking on the volatile field creates a single ActivityComponent even when
     * several threads ask for it at once.
     */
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

    /**
     * super.onCreate runs before the component is initialized; onCreate depends on this step to
     * fill downloads before it reads that field.
     */
    public final void injectAndCreate(Bundle bundle) {
        super.onCreate(bundle);
        getActivityComponent().initialize();
    }

    // Reads a video id from a deep link whose path is /v/<id>, if it matches the id pattern.
    public final String extractVideoId(Intent intent) {
        Uri data;
        List<String> pathSegments;
        String segment;
        if (intent != null && (data = intent.getData()) != null) {
            if (!ObjectsUtil.equal(data.getHost(), "vidora.example")) {
                return null;
            }
            List<String> segments = data.getPathSegments();
            if (segments.size() < 2 || !ObjectsUtil.equal(segments.get(0), "v")) {
                pathSegments = null;
            } else {
                pathSegments = segments;
            }
            if (pathSegments != null) {
                segment = pathSegments.get(1);
            } else {
                segment = null;
            }
            String candidate = segment;
            // For example, /v/my_clip returns "my_clip", while /v/My_Clip returns null because the
            // pattern allows no uppercase.
            if (candidate != null && this.videoIdPattern.matches(candidate)) {
                return candidate;
            }
            return null;
        }
        return null;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Edge-to-edge is enabled before injectAndCreate, so it runs ahead of the superclass
        // onCreate.
        EdgeToEdge.enable(this, new SystemBarStyle(new HexFormatter((byte) 17)), new SystemBarStyle(new HexFormatter((byte) 17)));
        injectAndCreate(bundle);
        // Throws if injection did not fill downloads, so a broken injection fails at startup
        // instead of later.
        DownloadManager dl = this.downloads;
        if (dl == null) {
            ObjectsUtil.throwUninitialized("downloads");
            throw null;
        }
        dl.loadDownloads();
        // Deep links are read only on a fresh start; when the activity is recreated from saved
        // state, the intent is not applied again.
        if (bundle == null) {
            Long tid = extractTorrentId(getIntent());
            if (tid != null) {
                StateFlowImpl tidState = this.torrentIdState;
                long longValue = tid.longValue();
                tidState.getClass();
                tidState.updateState(null, longValue);
            }
            String vid = extractVideoId(getIntent());
            if (vid != null) {
                StateFlowImpl vidState = this.videoIdState;
                vidState.getClass();
                vidState.updateState(null, vid);
            }
        }
        CoroutineBuilders.launch(CoroutineUtils.scopeFor(this), null, null, new StartupBlock(this, null, (byte) 1), 3);
        boolean dark = FontProviders.isDarkTheme(this);
        // Content is set last, after the state flows have received any deep-link values.
        ComposeHost.setContent(this, new ComposableLambda(-579784116, true, new AppContent(dark, this, (byte) 0)));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The holder's saved state is cleared after super.onDestroy has run.
        ViewModelHolder holder = getActivityComponent().viewModelHolder;
        if (holder != null) {
            holder.savedState = null;
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        // Fails at once on a null intent.
        intent.getClass();
        super.onNewIntent(intent);
        Long tid = extractTorrentId(intent);
        if (tid != null) {
            StateFlowImpl tidState = this.torrentIdState;
            long longValue = tid.longValue();
            tidState.getClass();
            // the player's next episode names the episode whose sources open
            tidState.updateState(null, unnamed.PlayerIntent.destination(intent, longValue));
        }
        // The video id is set again even if it equals the current value; links that do not match
        // leave the previous id in place.
        String vid = extractVideoId(intent);
        if (vid != null) {
            StateFlowImpl vidState = this.videoIdState;
            vidState.getClass();
            vidState.updateState(null, vid);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        SessionManager2 appUpdater = this.updates;
        if (appUpdater == null) {
            ObjectsUtil.throwUninitialized("updates");
            throw null;
        }
        // Foreground is reported only while the updater's pending count is above zero; any error
        // from the session is swallowed, so it cannot stop onStart.
        if (appUpdater.pendingCount.get() > 0) {
            CrashReporter diag = this.diagnostics;
            if (diag == null) {
                ObjectsUtil.throwUninitialized("diagnostics");
                throw null;
            }
            try {
                diag.session.setInForeground(true);
            } catch (Throwable e) {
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
        }
        try {
            // Unlike onStart, this clears the foreground flag without checking the pending count,
            // and it swallows any error from the session.
            diag.session.setInForeground(false);
        } catch (Throwable e) {
        }
    }
}
