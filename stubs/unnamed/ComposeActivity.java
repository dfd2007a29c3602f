// Stand-in for androidx.activity.ComponentActivity (renamed ComposeActivity): the host activity of
// the Compose stand-in. It gives the renamed lifecycle (LifecycleRegistry, driven by the
// activity's own callbacks), the saved-state registry (HttpCall over the first-commit
// SavedStateRestorer, with the SavedStateHandlesController registered), a ModelStore kept across
// configuration changes, context-available listeners and the default view-model factory. The
// served ComponentActivity can't hand out these renamed types, so this one stands on
// android.app.Activity.
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;

public class ComposeActivity extends Activity implements iz3, StateOwner, androidx.lifecycle.HasDefaultViewModelProviderFactory {
    public final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
    public final SavedStateRestorer savedStateImpl;
    public final HttpCall savedStateRegistry;
    public ModelStore viewModelStore;
    public final ArrayList<ContextAvailableListener> contextListeners = new ArrayList<>();
    public Context availableContext;
    /** The default view-model factory, made on first use. */
    public final kotlin.Lazy defaultFactoryLazy = kotlin.LazyKt.lazy(() -> new ViewModelFactory(this, (byte) 1));

    public ComposeActivity() {
        savedStateImpl = new SavedStateRestorer(this, new SavedStateController(this, (byte) 0));
        savedStateRegistry = new HttpCall(savedStateImpl);
        savedStateImpl.attach();
        // The library's enableSavedStateHandles: the handles provider saves with the registry and
        // restores once the activity is created.
        SavedStateHandlesController handles = new SavedStateHandlesController(savedStateRegistry, this);
        savedStateRegistry.registerSavedStateProvider("androidx.lifecycle.internal.SavedStateHandlesProvider", handles);
        lifecycle.addObserver(new LifecycleObserver2() {
            @Override
            public void onStateChanged(LifecycleOwner owner, LifecycleEvent event) {
                if (event == LifecycleEvent.ON_CREATE) {
                    lifecycle.removeObserver(this);
                    handles.performRestore();
                }
            }
        });
        // Lifecycle events follow the library's timing: up-events after the activity's own
        // callback has run, down-events before it.
        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityPostCreated(Activity activity, Bundle state) {
                lifecycle.handleLifecycleEvent(LifecycleEvent.ON_CREATE);
            }

            @Override
            public void onActivityPostStarted(Activity activity) {
                lifecycle.handleLifecycleEvent(LifecycleEvent.ON_START);
            }

            @Override
            public void onActivityPostResumed(Activity activity) {
                lifecycle.handleLifecycleEvent(LifecycleEvent.ON_RESUME);
            }

            @Override
            public void onActivityPrePaused(Activity activity) {
                lifecycle.handleLifecycleEvent(LifecycleEvent.ON_PAUSE);
            }

            @Override
            public void onActivityPreStopped(Activity activity) {
                lifecycle.handleLifecycleEvent(LifecycleEvent.ON_STOP);
            }

            @Override
            public void onActivityPreDestroyed(Activity activity) {
                lifecycle.handleLifecycleEvent(LifecycleEvent.ON_DESTROY);
                if (viewModelStore != null && !isChangingConfigurations()) {
                    viewModelStore.clear();
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle state) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle state) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    @Override
    public LifecycleRegistry getLifecycle() {
        return lifecycle;
    }

    @Override
    public HttpCall getSavedStateRegistry() {
        return savedStateRegistry;
    }

    public void addOnContextAvailableListener(ContextAvailableListener listener) {
        if (availableContext != null) {
            listener.onContextAvailable(availableContext);
        }
        contextListeners.add(listener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        savedStateRegistry.performRestore(savedInstanceState);
        availableContext = this;
        for (ContextAvailableListener listener : new ArrayList<>(contextListeners)) {
            listener.onContextAvailable(this);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        savedStateRegistry.performSave(outState);
    }

    @Override
    public ModelStore getViewModelStore() {
        if (viewModelStore == null) {
            Object retained = getLastNonConfigurationInstance();
            viewModelStore = retained instanceof ModelStore ? (ModelStore) retained : new ModelStore();
        }
        return viewModelStore;
    }

    @Override
    public Object onRetainNonConfigurationInstance() {
        return viewModelStore;
    }

    /** The back callback of the displayed navigation (OnBackPressedDispatcher's top callback). */
    public kotlin.jvm.functions.Function0<Object> backCallback;

    @Override
    public void onBackPressed() {
        if (backCallback != null) {
            backCallback.invoke();
        } else {
            super.onBackPressed();
        }
    }

    /** The factory that view models of this activity are made with unless a caller names one. */
    public ViewModelFactory defaultViewModelFactory() {
        return (ViewModelFactory) defaultFactoryLazy.getValue();
    }

    @Override
    public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return defaultViewModelFactory();
    }

    @Override
    public ViewModelExtras getDefaultViewModelCreationExtras() {
        ViewModelExtras extras = new ViewModelExtras();
        if (getApplication() != null) {
            extras.set(androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY, getApplication());
        }
        return extras;
    }

    /**
     * The activity-result registry's part that the screens use: a launch's callback kept under its
     * request code until onActivityResult answers it (with the result's data, or null when the
     * picker was cancelled). A launch that no activity takes throws ActivityNotFoundException.
     */
    private final android.util.SparseArray<java.util.function.Consumer<android.content.Intent>> resultCallbacks = new android.util.SparseArray<>();
    private int nextRequestCode = 0x7100;

    public void launchForResult(android.content.Intent intent, java.util.function.Consumer<android.content.Intent> onResult) {
        int code = nextRequestCode++;
        resultCallbacks.put(code, onResult);
        try {
            startActivityForResult(intent, code);
        } catch (RuntimeException e) {
            resultCallbacks.remove(code);
            throw e;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        java.util.function.Consumer<android.content.Intent> callback = resultCallbacks.get(requestCode);
        if (callback != null) {
            resultCallbacks.remove(requestCode);
            callback.accept(resultCode == RESULT_OK ? data : null);
        }
    }
}
