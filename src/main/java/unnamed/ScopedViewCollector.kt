/*
 * Wraps a view, its host and a coroutine scope, and delegates CoroutineScope to that scope. It
 * runs a collector inside a child coroutineScope assembled from session objects that share one
 * pending-value slot.
 */
package unnamed

import android.view.View
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

class ScopedViewCollector(
        val view: View,
        val lifecycleOwner: TextInputHost,
        val delegate: CoroutineScope
) : CoroutineScope by delegate {

    /**
     * This atomic slot starts at null and is handed to ExclusiveSessionBlock on each runCollection
     * call.
     */
    val pendingValue = AtomicReference<Any?>(null)

    /**
     * The return type is Nothing, so this call only ever ends by throwing, cancellation included.
     */
    suspend fun runCollection(collector: ScopeCollector): Nothing {
        val sessionFactory = SessionFactory(collector, this, 2)
        val sessionBody = SessionBody(this, null, 2)
        coroutineScope(ExclusiveSessionBlock(sessionFactory, pendingValue, sessionBody, null, 9))
    }
}
