// Stand-in for kotlinx.coroutines.Dispatchers.Default under the renamed name
// DispatcherHolder.defaultDispatcher.
package unnamed;

public final class DispatcherHolder {
    public static final DefaultDispatcher defaultDispatcher = new DefaultDispatcher();

    private DispatcherHolder() {
    }
}
