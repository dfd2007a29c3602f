// Stand-in for kotlinx.coroutines.Dispatchers.IO under the renamed name
// DispatcherProvider.dispatcher (the download service's scope runs on it).
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public class DispatcherProvider {
    public static final CoroutineDispatcher dispatcher = Dispatchers.getIO();
}
