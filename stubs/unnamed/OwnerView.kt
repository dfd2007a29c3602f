// Stand-in for androidx.compose.ui.platform.AndroidComposeView (renamed OwnerView): the view, its text
// input sessions and the cached hidden dispatchOnScrollChanged method.
package unnamed

import android.content.Context
import android.view.View
import java.lang.reflect.Method

abstract class OwnerView(context: Context) : View(context), InputOwner {
    abstract suspend fun startTextInputSession(block: suspend TextInputSessionScope.() -> Nothing): Nothing

    companion object {
        @JvmStatic
        var scrollChangedMethod: Method? = null
    }
}
