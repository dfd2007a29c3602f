// Stand-in for androidx.compose.ui.unit.Density under the renamed name DensityProvider: the vr0 density.
package unnamed;

public interface DensityProvider extends vr0 {
}
