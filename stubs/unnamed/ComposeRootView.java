// Stand-in for androidx.compose.ui.platform.ComposeView with its AndroidComposeView: the view the
// host sets as the activity's content. It owns the composer and the node tree, provides the
// Android locals, the view-model owner and the saveable registry (saved with the activity's state),
// and disposes the composition when the activity is destroyed.
package unnamed;

import android.widget.FrameLayout;

public final class ComposeRootView extends FrameLayout {
    public static final String REGISTRY_KEY = "SaveableStateRegistry:" + android.R.id.content;
    public final ComposeActivity activity;
    public final Composer composer = new Composer();
    public final SaveableRegistry registry;

    public ComposeRootView(ComposeActivity activity) {
        super(activity);
        this.activity = activity;
        HttpCall savedState = activity.getSavedStateRegistry();
        registry = new SaveableRegistry(savedState.consumeRestoredState(REGISTRY_KEY));
        savedState.unregisterSavedStateProvider(REGISTRY_KEY);
        savedState.registerSavedStateProvider(REGISTRY_KEY, registry::toBundle);
        activity.getLifecycle().addObserver(new LifecycleObserver2() {
            @Override
            public void onStateChanged(LifecycleOwner owner, LifecycleEvent event) {
                if (event == LifecycleEvent.ON_DESTROY) {
                    activity.getLifecycle().removeObserver(this);
                    savedState.unregisterSavedStateProvider(REGISTRY_KEY);
                    composer.dispose();
                }
            }
        });
    }

    public UiNode getRootNode() {
        return composer.rootNode;
    }

    public void setContent(ComposableLambda content) {
        ProvidedLocal[] locals = {
                AndroidLocals.localContext.provides(activity),
                AndroidLocals.localConfiguration.provides(activity.getResources().getConfiguration()),
                AndroidLocals.LocalView.provides(this),
                ViewModelOwners.local.provides(activity),
                SaveableKit.localRegistry.provides(registry),
        };
        composer.setContent((c, changed) -> {
            Composer root = (Composer) c;
            root.startProviders(locals);
            content.invoke(root, 0);
            root.endProviders();
            return kotlin.Unit.INSTANCE;
        });
    }
}
