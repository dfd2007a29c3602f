/*
 * Builds the app's view models for an activity from the application component's singletons, and
 * hands any other class to a second factory. Each create call reads the component from the
 * Application, which must implement Injectable, wraps it in a new ContentState, and matches the
 * requested class against a fixed chain of exact class checks. Each match calls that view model's
 * constructor with the providers it needs. VideoPlayer also reads the item the hosting
 * PlayerActivity was opened with.
 */
package unnamed;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * The activity's view-model factory (Hilt's HiltViewModelFactory): the app's view models are made
 * with their singletons from the application component; any other class goes to the delegate.
 */
public final class ScreenViewModelFactory extends ViewModelFactory {
    /**
     * Receives every class the chain below does not match, with the same extras.
     */
    public final ViewModelFactory delegate;

    public ScreenViewModelFactory(ComposeActivity activity, ViewModelFactory delegate) {
        // The owner the superclass keeps is this activity; create casts it back to
        // ComposeActivity, and to PlayerActivity for the player.
        super(activity, (byte) 2);
        this.delegate = delegate;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
        Application app = ((ComposeActivity) owner).getApplication();
        // A fresh ContentState is built on each call, so every view model takes its providers'
        // current get() results rather than a cached set.
        ContentState state = new ContentState((LibraryComponent) ((Injectable) app).generatedComponent());
        // Matching uses ==, so a subclass of a listed view model does not match here and goes to
        // the delegate instead.
        if (modelClass == MainViewModel.class) {
            return modelClass.cast(new MainViewModel((SessionManager2) state.component.updatesProvider.get()));
        }
        if (modelClass == PhoneAuthViewModel.class) {
            return modelClass.cast(new PhoneAuthViewModel((SerializedRunner) state.component.runnerProvider.get(), new AppChannel(),
                    (SessionManager2) state.component.updatesProvider.get(), (UpdateController) state.component.updateControllerProvider.get()));
        }
        if (modelClass == SearchViewModel.class) {
            return modelClass.cast(new SearchViewModel((DelayProvider) state.component.delayProvider.get(), (SettingsRepository) state.component.settingsRepositoryProvider.get()));
        }
        if (modelClass == PhoneVerificationViewModel.class) {
            return modelClass.cast(new PhoneVerificationViewModel((DelayProvider) state.component.delayProvider.get()));
        }
        if (modelClass == HomeViewModel.class) {
            return modelClass.cast(new HomeViewModel((ApiService) state.component.apiServiceProvider.get()));
        }
        if (modelClass == RowListingModel.class) {
            return modelClass.cast(new RowListingModel((ApiService) state.component.apiServiceProvider.get()));
        }
        if (modelClass == LibraryModel.class) {
            return modelClass.cast(new LibraryModel((WatchRepository) state.component.watchRepositoryProvider.get()));
        }
        if (modelClass == SettingsModel.class) {
            return modelClass.cast(new SettingsModel((SettingsRepository) state.component.settingsRepositoryProvider.get(), (AuthStorage) state.component.authStorageProvider.get(),
                    (ApiService) state.component.apiServiceProvider.get(), (CrashReporter) state.component.diagnosticsProvider.get(), (WatchRepository) state.component.watchRepositoryProvider.get()));
        }
        // Only a PlayerActivity owner can take this branch: any other activity asking for
        // VideoPlayer fails on the cast below.
        if (modelClass == VideoPlayer.class) {
            // The player for the item its activity was opened with (the assisted factory, DispatchLambda kind 11).
            Object item = ((app.videolist.phone.PlayerActivity) owner).playbackItem.getValue();
            return modelClass.cast(new DispatchLambda(item, (byte) 11).invoke(new ContentHolder(state)));
        }
        // Reached for every class not matched above, so an unlisted view model gets whatever the
        // delegate makes of it.
        return delegate.create(modelClass, extras);
    }
}
