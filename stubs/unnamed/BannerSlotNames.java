// Stand-ins for the ad banner slot that BannerSlotContent composes (ads are not rebuilt here;
// nothing in the tree makes the slot): the banner's view state, the activity-result launchers it
// hands on (dm2) and its two click handlers, whose bodies are not in the tree.
package unnamed;

import kotlin.jvm.functions.Function0;

/** The banner's view state: its image resource and label (BannerSlotContent's Notification2). */
final class AdBannerState {
    final Integer bannerRes;
    final String bannerLabel;

    AdBannerState(Integer bannerRes, String bannerLabel) {
        this.bannerRes = bannerRes;
        this.bannerLabel = bannerLabel;
    }
}

/** An activity-result launcher (ManagedActivityResultLauncher), type only. */
abstract class dm2 {
}

/** The fallback button's click (kind 2). */
final class StateUpdateLambda implements Function0 {
    StateUpdateLambda(qw2 first, qw2 second, byte kind) {
    }

    @Override
    public Object invoke() {
        throw new UnsupportedOperationException("StateUpdateLambda kind 2: the banner slot's click is not in the tree");
    }
}

/** The banner's click (kind 0). */
final class BannerClickHandler implements Function0 {
    BannerClickHandler(qw2 a, qw2 b, android.content.Context context, dm2 primary, dm2 secondary, SourcesViewModel model, byte kind) {
    }

    @Override
    public Object invoke() {
        throw new UnsupportedOperationException("BannerClickHandler: the banner's click is not in the tree");
    }
}
