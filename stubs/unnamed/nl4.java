// Stand-in for kotlin's string helpers (StringsKt) under the renamed name nl4: Y is isBlank.
package unnamed;

import kotlin.text.StringsKt;

public final class nl4 {
    public static boolean Y(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
