/*
 * Handles a touch position: it records the touch's x coordinate and the value of playerState.k(),
 * zeroes the two scroll accumulators, then decides whether the touch falls inside an edge margin
 * of the layout and writes EDGE or NONE into edgeState. All results go into the Ref holders and
 * edgeState passed in, so whoever else holds them sees the new values.
 */
package unnamed;

import kotlin.jvm.internal.Ref;

public final class EdgeStateUpdater implements gh1 {

    public final Ref.FloatRef offsetState;

    public final Ref.LongRef sizeState;

    public final if3 playerState;

    public final Ref.FloatRef scrollStateA;

    public final Ref.FloatRef scrollStateB;

    public final vr0 density;

    public final ek5 edgeThresholds;

    public final t62 layoutDirection;

    public final ej3 layoutInfo;

    public final qw2 edgeState;

    public EdgeStateUpdater(Ref.FloatRef offsetState, Ref.LongRef sizeState, if3 playerState, Ref.FloatRef scrollStateA, Ref.FloatRef scrollStateB, vr0 density, ek5 edgeThresholds, t62 layoutDirection, ej3 layoutInfo, qw2 edgeState) {
        this.offsetState = offsetState;
        this.sizeState = sizeState;
        this.playerState = playerState;
        this.scrollStateA = scrollStateA;
        this.scrollStateB = scrollStateB;
        this.density = density;
        this.edgeThresholds = edgeThresholds;
        this.layoutDirection = layoutDirection;
        this.layoutInfo = layoutInfo;
        this.edgeState = edgeState;
    }

    @Override
    public final Object c(Object p1) {
        y23 offsetPair = (y23) p1;
        long tappedOffset = offsetPair.a;
        long $this$component1$iv = tappedOffset;
        // The offset packs two floats in one long: the high 32 bits hold x and the low 32 bits
        // hold y.
        this.offsetState.element = Float.intBitsToFloat((int) ($this$component1$iv >> 32));
        long elapsedRealtime = ((m71) this.playerState).k();
        this.sizeState.element = elapsedRealtime;
        this.scrollStateA.element = 0.0F;
        this.scrollStateB.element = 0.0F;
        // Each of the four margins is raised to at least this floor, so a side whose own margin is
        // small still gets a band at least the floor wide.
        float thresholdPx = ((vr0) this.density).A(32.0F);
        float horizontalEndPx = Math.max(thresholdPx, this.edgeThresholds.d(this.density, this.layoutDirection));
        float horizontalStartPx = Math.max(thresholdPx, this.edgeThresholds.c(this.density, this.layoutDirection));
        float verticalTopPx = Math.max(thresholdPx, this.edgeThresholds.b(this.density));
        float verticalBottomPx = Math.max(thresholdPx, this.edgeThresholds.a(this.density));
        // A touch counts as an edge touch when it lies inside the margin on any side of the layout.
        long l2 = tappedOffset;
        boolean nearStart = Float.intBitsToFloat((int) (l2 >> 32)) < horizontalEndPx;
        TouchZone edge;
        long l3 = tappedOffset;
        // The layout size halves in G are read as plain ints, not as float bits. Example: width
        // 1080, floor 84 and a c margin of 20 give a right band above 996, so x 1000 is EDGE.
        if (nearStart || Float.intBitsToFloat((int) (l3 >> 32)) > (int) (((so4) this.layoutInfo).G >> 32) - horizontalStartPx) {
            edge = TouchZone.EDGE;
        } else {
            long l4 = tappedOffset;
            if (Float.intBitsToFloat((int) (l4 & 4294967295L)) < verticalTopPx || Float.intBitsToFloat((int) (l4 & 4294967295L)) > (int) (((so4) this.layoutInfo).G & 4294967295L) - verticalBottomPx) {
                edge = TouchZone.EDGE;
            } else {
                edge = TouchZone.NONE;
            }
        }
        this.edgeState.setValue(edge);
        return s85.a;
    }
}
