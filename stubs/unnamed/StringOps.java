// Stand-in for kotlin.text.StringsKt under the renamed name StringOps (removePrefix, contains).
package unnamed;

import kotlin.text.StringsKt;

public final class StringOps {
    private StringOps() {
    }

    public static String removePrefix(String text, String prefix) {
        return StringsKt.removePrefix(text, prefix);
    }

    public static boolean contains(String text, char c) {
        return StringsKt.contains(text, c, false);
    }
}
