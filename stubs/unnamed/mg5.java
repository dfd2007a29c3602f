// Stand-in for androidx.compose.ui.viewinterop.AndroidViewHolder under the obfuscated name mg5: the
// interop view (b) and its reuse call (o).
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public abstract class mg5 extends ViewGroup {
    /** The holder's reuse hook. */
    public interface Reuse {
        void b();
    }

    public View b;
    public Reuse o;

    public mg5(Context context) {
        super(context);
    }
}
