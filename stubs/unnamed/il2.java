// Stand-in for androidx.compose.ui.node.LookaheadDelegate under the obfuscated name il2: a placeable,
// measurable and measure scope over a coordinator (D), with its alignment lines (I). The plain
// renderer does not measure, so nothing makes one.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public abstract class il2 extends od3 implements fo2, zn2 {
    /** The positions of the alignment lines this delegate reported. */
    public static final class Lines {
        public final Map<z4, Integer> positions = new HashMap<>();

        public void g(int position, z4 line) {
            positions.put(line, position);
        }
    }

    public final j13 D;
    public final Lines I = new Lines();
    public long constraints;
    public eo2 result;

    public il2(j13 coordinator) {
        this.D = coordinator;
    }

    /** Keeps the constraints of this measure pass. */
    public void s0(long constraints) {
        this.constraints = constraints;
    }

    /** Keeps the measure result. */
    public void R0(eo2 result) {
        this.result = result;
    }

    public abstract int w0(z4 line);

    public void O0() {
    }

    @Override
    public float getDensity() {
        return D.getDensity();
    }

    @Override
    public boolean u() {
        return true;
    }

    @Override
    public eo2 r0(int width, int height, Map alignmentLines, ActionHandler placement) {
        return D.r0(width, height, alignmentLines, placement);
    }
}
