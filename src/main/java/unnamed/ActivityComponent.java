package unnamed;

import android.app.Activity;

import androidx.lifecycle.ViewModelProvider;

import app.videolist.phone.MainActivity;
import app.videolist.phone.PlayerActivity;

/**
 * An activity's component (Hilt's ActivityComponentManager with the ActivityC it makes): it keeps
 * the retained holder of the activity's view models, injects MainActivity's fields from the
 * application component.
 */
public final class ActivityComponent {
    public final Activity activity;
    public ViewModelHolder viewModelHolder;

    public ActivityComponent(Activity activity) {
        this.activity = activity;
    }

    /** The retained holder, kept by the activity's view-model store across recreation. */
    public void initialize() {
        viewModelHolder = new ViewModelProvider(((ComposeActivity) activity).getViewModelStore(), new ViewModelFactory(activity, (byte) 0)).get(ViewModelHolder.class);
    }

    public Object generatedComponent() {
        return this;
    }

    public LibraryComponent library() {
        return (LibraryComponent) ((Injectable) activity.getApplication()).generatedComponent();
    }

    public void injectMainActivity(MainActivity target) {
        LibraryComponent lib = library();
        target.runner = (SerializedRunner) lib.runnerProvider.get();
        target.diagnostics = (CrashReporter) lib.diagnosticsProvider.get();
        target.updates = (SessionManager2) lib.updatesProvider.get();
        target.downloads = (DownloadManager) lib.repositoryProvider.get();
    }

    public void injectPlayerActivity(PlayerActivity target) {
        LibraryComponent lib = library();
        target.runner = (SerializedRunner) lib.runnerProvider.get();
        target.diagnostics = (CrashReporter) lib.diagnosticsProvider.get();
        target.updates = (SessionManager2) lib.updatesProvider.get();
    }
}
