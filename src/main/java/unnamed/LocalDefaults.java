/*
 * Supplies default values chosen by a kind byte fixed at construction. invoke switches on that
 * byte: some kinds return shared singletons or the unit value, some build a fresh object on every
 * call, such as a random UUID, dialog state or an HTTP network client, and kinds 4, 5 and 8 throw
 * IllegalStateException to report that a required value was never provided. Any byte not listed,
 * negative values included, falls to the default branch and gets a new value cell.
 */
package unnamed;

import app.videolist.phone.MainActivity;

import java.lang.annotation.Annotation;
import java.util.UUID;

public final class LocalDefaults implements Callback {
    /**
     * Selects the invoke branch; DefaultLocals passes 4, so its default throws on access.
     */
    public final byte kind;

    public LocalDefaults(byte b) {
        this.kind = b;
    }

    @Override
    public final Object invoke() {
        byte i = this.kind;
        Object unit = UnitValue.INSTANCE;
        switch (i) {
            case 0: {
                ComposerStub stub = ComposerStub.INSTANCE;
                // Kinds 0 and 28 build identical holders around the same stub in both positions.
                return new ComposerStubHolder(stub, stub, (byte) 1);
            }
            case 1:
                return null;
            case 2:
                return EmptyScreenOverlay.INSTANCE;
            case 3:
                return RequestResultMapper.INSTANCE;
            case 4:
                // Throwing rather than returning null makes a read with no provided owner fail at
                // once instead of later.
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
            case 5:
                throw new IllegalStateException("Unexpected access to LocalNavAnimatedContentScope. You should only access LocalNavAnimatedContentScope inside a NavEntry passed to NavDisplay. AnimatedContentScope in OverlayScenes are no-op.");
            case 6:
                return null;
            case 7: {
                LocalProvider localIcon = NavigationLocals.localIcon;
                return UiDefaults.defaultIcon;
            }
            case 8:
                throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
            case 9:
                return unit;
            case 10:
                return unit;
            case 11:
                return unit;
            case 12: {
                int flags = MainActivity.DEFAULT_FLAGS;
                // Each call yields a state initialised to false.
                return JpHelper.mutableStateOf(Boolean.FALSE);
            }
            case 13:
                return DefaultEntry.INSTANCE;
            case 14:
                // Builds a serializer for the profile route singleton under the MeRoute name, with
                // an empty annotation array.
                return new RouteObjectSerializer("app.videolist.core.navigation.MeRoute", ProfileRoute.INSTANCE, new Annotation[0]);
            case 15:
                // A fresh random UUID on every call, so two invocations never share a value.
                return UUID.randomUUID();
            case 16: {
                float size = CompactMetrics.size;
                return CompactStyle.INSTANCE;
            }
            case 17:
                return unit;
            case 18:
                return unit;
            case 19:
                return unit;
            case 20: {
                float size2 = ExpandedMetrics.size;
                return ExpandedStyle.INSTANCE;
            }
            case 21: {
                JobHandle job = CoroutineUtils.createJob(EmptyCoroutine.INSTANCE);
                // The job is cancelled before it is returned, so this kind always hands out an
                // already cancelled job.
                CoroutineUtils.cancel(job, null);
                return job;
            }
            case 22:
                return DefaultHandle.INSTANCE;
            case 23:
                return DefaultToken.INSTANCE;
            case 24: {
                DialogStateHolder state = new DialogStateHolder();
                return new RememberSaveableDialog(state);
            }
            case 25: {
                // Creates its own dialog state rather than sharing kind 24's, so each controller
                // wraps a separate instance.
                RememberSaveableDialog dialog = new RememberSaveableDialog(new DialogStateHolder());
                return new DialogController(dialog);
            }
            case 26:
                return DubKind.Companion.serializer();
            case 27:
                // Kind 27 and the default branch differ only in the policy singleton passed to the
                // value cell.
                return new ValueCell(StructuralPolicy.INSTANCE, (byte) 0);
            case 28: {
                ComposerStub stub = ComposerStub.INSTANCE;
                return new ComposerStubHolder(stub, stub, (byte) 1);
            }
            case 29:
                // HttpImageFetcherFactory's network client: OkHttp, as coil-network-okhttp gives it
                return coil3.network.okhttp.OkHttpNetworkFetcher.asNetworkClient(new okhttp3.OkHttpClient());
            default:
                return new ValueCell(ReferentialPolicy.INSTANCE, (byte) 0);
        }
    }
}
