// Stand-in for kotlinx.coroutines.Dispatchers.IO under the renamed name IoContext.dispatcher.
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class IoContext {
    public static final CoroutineDispatcher dispatcher = Dispatchers.getIO();

    private IoContext() {
    }
}
