// Stand-in for androidx.compose.ui.platform's LocalDensity under the renamed name
// LocalMeasurable.density; without a provider it gives the host's display density.
package unnamed;

public final class LocalMeasurable {
    public static final LocalProvider density = new LocalProvider(() -> (DensityProvider) () -> android.content.res.Resources.getSystem().getDisplayMetrics().density, (byte) 0);
}
