// Stand-in for a Compose placement result under the renamed name PlacementPlan (type only).
package unnamed;

public interface PlacementPlan {
}
