/*
 * Exposes a list of items and loads data given an Android Context.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public interface ItemsSource {
    List getItems();

    Object loadData(Context context);
}
