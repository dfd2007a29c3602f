// Stand-in helper: the library's JobImpl (what Job() makes) as the renamed Job and
// ConnectionSource.
package unnamed;

import kotlinx.coroutines.JobImpl;

public final class CompletableJobImpl extends JobImpl implements ConnectionSource {
    public CompletableJobImpl(kotlinx.coroutines.Job parent) {
        super(parent);
    }
}
