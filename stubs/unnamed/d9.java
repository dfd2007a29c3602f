// Stand-in for Hilt's ApplicationContextModule under the obfuscated name d9: the application
// context the components' singletons are made with.
package unnamed;

import android.content.Context;

public class d9 {
    public final Context appContext;

    public d9(Context appContext) {
        this.appContext = appContext;
    }
}
