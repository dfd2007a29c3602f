// Stand-in for androidx.compose.ui.semantics.SemanticsConfiguration under the obfuscated name w44:
// its properties (a), where b tells whether a key is set.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class w44 {
    public static final class Props {
        public final Map<Object, Object> values = new HashMap<>();

        public boolean b(Object key) {
            return values.containsKey(key);
        }
    }

    public final Props a = new Props();
}
