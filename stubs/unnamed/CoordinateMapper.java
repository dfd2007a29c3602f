// Stand-in for androidx.compose.ui.input.pointer.PositionCalculator (renamed CoordinateMapper).
package unnamed;

public interface CoordinateMapper {
    long screenToLocal(long position);
}
