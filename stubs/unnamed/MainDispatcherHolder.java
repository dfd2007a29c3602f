// Stand-in for kotlinx.coroutines.Dispatchers.Main under the renamed name
// MainDispatcherHolder.dispatcher (its immediate form is dispatcher.immediate).
package unnamed;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class MainDispatcherHolder {
    public static final MainCoroutineDispatcher dispatcher = Dispatchers.getMain();

    private MainDispatcherHolder() {
    }
}
