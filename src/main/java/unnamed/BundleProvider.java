/*
 * Supplies an Android Bundle through its single getBundle method.
 */
package unnamed;

import android.os.Bundle;

public interface BundleProvider {
    Bundle getBundle();
}
