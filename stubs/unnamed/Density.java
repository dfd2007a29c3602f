// Stand-in for androidx.compose.ui.unit.Density under the renamed name Density: the vr0 density.
package unnamed;

public interface Density extends vr0 {
}
