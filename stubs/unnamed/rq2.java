// Stand-in for media3's MediaSourceList.MediaSourceHolder under the renamed name rq2: b its uid,
// c the active media period ids, d the first window index in the child.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class rq2 {
    public final Object b = new Object();
    public final List<dq2> c = new ArrayList<>();
    public int d;
}
