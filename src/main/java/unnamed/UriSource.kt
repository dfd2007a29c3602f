package unnamed

import android.content.Context
import kotlinx.coroutines.flow.FlowCollector

/** What a Uri import needs: the context to open the file with and where the result event goes. */
class UriSource(val context: Context, val sink: FlowCollector<Any>)
