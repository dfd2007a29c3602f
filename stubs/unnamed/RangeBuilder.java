// Stand-in for kotlin's buildSet builder under the renamed name RangeBuilder: an ordered set.
package unnamed;

import java.util.LinkedHashSet;

public final class RangeBuilder extends LinkedHashSet<Object> {
}
