// Stand-in for androidx.compose.ui.layout.MeasureScope under the obfuscated name fo2: u is
// isLookingAhead, r0 is layout(width, height, alignmentLines, placementBlock).
package unnamed;

import java.util.Map;

public interface fo2 extends x02 {
    boolean u();

    eo2 r0(int width, int height, Map alignmentLines, ActionHandler placement);
}
