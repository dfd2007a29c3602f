// Stand-in for coil3's request Options under the renamed name FetcherContext: the real options and
// their Android context.
package unnamed;

import android.content.Context;

public final class FetcherContext {
    public final coil3.request.Options options;
    public final Context androidContext;

    public FetcherContext(coil3.request.Options options) {
        this.options = options;
        this.androidContext = options.getContext();
    }
}
