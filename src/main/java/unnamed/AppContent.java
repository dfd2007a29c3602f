package unnamed;

import app.videolist.phone.MainActivity;

/**
 * MainActivity's content (kind 0), in the light or dark palette: the sign-in screen until the device
 * is signed in, then the main screen with the activity's deep-link ids; leaving it finishes the activity.
 */
public final class AppContent implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final boolean dark;
    public final MainActivity activity;
    public final byte kind;

    public AppContent(boolean dark, MainActivity activity, byte kind) {
        this.dark = dark;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        MainActivity a = activity;
        ComposableLambda screen = new ComposableLambda(1208532044, true, (kotlin.jvm.functions.Function2<Object, Object, Object>) (inner, bits) -> {
            SignInScreen.gate(a, (Composer) inner, () -> {
                MainNavigation.MainScreen(() -> {
                    a.finish();
                    return kotlin.Unit.INSTANCE;
                }, a.torrentIdState, a.videoIdState, null, (Composer) inner, 0);
                return kotlin.Unit.INSTANCE;
            });
            return kotlin.Unit.INSTANCE;
        });
        LazyFactory.provideAll(new ProvidedLocal[]{ColorLocals.localPalette.provides(dark ? ColorPalette.dark : ColorPalette.light)}, screen, c, 56);
        return kotlin.Unit.INSTANCE;
    }
}
