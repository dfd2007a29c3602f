/*
 * Composable body that draws one button through ar.h: a banner button when the view state has both
 * bannerRes and bannerLabel, otherwise a fallback button. The click action for each branch is kept
 * in the composer's slot and reused across recompositions. The banner action is rebuilt when any
 * of its four keyed inputs changes, while the fallback action is built only when the slot is
 * empty. When composer.Q returns false the whole body is skipped through composer.T.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import android.content.Context;

public final class BannerSlotContent implements uh1 {

    public final AdBannerState viewState;

    public final Context context;

    public final dm2 primaryController;

    public final dm2 secondaryController;

    public final SourcesViewModel adConfig;

    public final qw2 callbackA;

    public final qw2 callbackB;

    public final qw2 callbackC;

    public BannerSlotContent(AdBannerState viewState, Context context, dm2 primaryController, dm2 secondaryController, SourcesViewModel adConfig, qw2 callbackA, qw2 callbackB, qw2 callbackC) {
        this.viewState = viewState;
        this.context = context;
        this.primaryController = primaryController;
        this.secondaryController = secondaryController;
        this.adConfig = adConfig;
        this.callbackA = callbackA;
        this.callbackB = callbackB;
        this.callbackC = callbackC;
    }

    @Override
    public final Object h(Object p1, Object p2) {
        qi1 composer = (qi1) p1;
        int flags = ((Number) p2).intValue();
        if (composer.Q(flags & 1, (flags & 3) != 2)) {
            Integer bannerRes = this.viewState.bannerRes;
            qw2 topCallback = this.callbackB;
            f94 empty = na0.a;
            // Either value being null is enough to take the fallback path; the banner path needs
            // both present.
            if (bannerRes == null || this.viewState.bannerLabel == null) {
                composer.Z(-827818180);
                // na0.a is the marker compared against the slot value, so the fallback lambda is
                // created and stored with i0 only when that marker comes back.
                Object cached = composer.L();
                if (cached == empty) {
                    Object onClick = new StateUpdateLambda(topCallback, this.callbackC, (byte) 2);
                    composer.i0(onClick);
                    cached = onClick;
                }
                ar.h((Function0) cached, null, false, null, null, null, ObjectsUtil.fallbackButtonContent, composer, 805306374, 510);
                composer.q(false);
            } else {
                composer.Z(107301039);
                Context context = this.context;
                // The non-short-circuit |= makes every h call run on each pass, even after an
                // earlier one has already reported a change.
                boolean changed = composer.h(context);
                dm2 primary = this.primaryController;
                changed |= composer.h(primary);
                dm2 secondary = this.secondaryController;
                changed |= composer.h(secondary);
                SourcesViewModel viewModel = this.adConfig;
                changed |= composer.h(viewModel);
                Object cached = composer.L();
                if (changed || cached == empty) {
                    BannerClickHandler onClick = new BannerClickHandler(this.callbackA, topCallback, context, primary, secondary, viewModel, (byte) 0);
                    composer.i0(onClick);
                    cached = onClick;
                }
                ar.h((Function0) cached, null, false, null, null, null, ObjectsUtil.bannerButtonContent, composer, 805306368, 510);
                composer.q(false);
            }
        } else {
            composer.T();
        }
        return s85.a;
    }
}
