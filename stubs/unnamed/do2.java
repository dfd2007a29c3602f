// Stand-in for androidx.compose.ui.layout.MeasurePolicy under the obfuscated name do2: c measures;
// a, b, d and e are the four intrinsic sizes.
package unnamed;

import java.util.List;

public interface do2 {
    eo2 c(fo2 scope, List measurables, long constraints);

    int a(x02 scope, List measurables, int size);

    int b(x02 scope, List measurables, int size);

    int d(x02 scope, List measurables, int size);

    int e(x02 scope, List measurables, int size);
}
