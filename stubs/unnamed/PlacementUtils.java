// Stand-in for the Compose helper that computes a PlacementPlan in a RenderScope (renamed
// PlacementUtils). Called members only; the Compose stand-in gives it a body.
package unnamed;

public final class PlacementUtils {
    private PlacementUtils() {
    }

    public static PlacementPlan computePlacement(RenderScope scope, float half) {
        throw new UnsupportedOperationException("PlacementUtils.computePlacement comes with the Compose stand-in");
    }
}
