// Stand-in for coil-network's ::ConnectivityChecker (a context's connectivity checker) under the
// renamed name SingletonMarker.
package unnamed;

import android.content.Context;

public final class SingletonMarker implements ActionHandler {
    public static final SingletonMarker INSTANCE = new SingletonMarker();

    @Override
    public Object invoke(Object context) {
        return coil3.network.ConnectivityCheckerKt.ConnectivityChecker((Context) context);
    }
}
