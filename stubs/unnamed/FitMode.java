// Stand-in for androidx.compose.ui.layout.ContentScale as ScaledPainterContent picks it (renamed FitMode).
package unnamed;

public enum FitMode {
    FIT,
    CROP
}
