/*
 * HasView contract that also exposes a Drawable next to its View.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

public interface DrawableView extends HasView {
    Drawable getDrawable();

    View getView();
}
