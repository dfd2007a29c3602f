// Stand-in for kotlin.text.StringsKt under the same simple name: substringAfterLast (as nl4.l0),
// substringBefore and trim.
package unnamed;

public final class StringsKt {
    private StringsKt() {
    }

    public static String substringAfterLast(char delimiter, String text, String missing) {
        return kotlin.text.StringsKt.substringAfterLast(text, delimiter, missing);
    }

    public static String substringBefore(String text, char delimiter) {
        return kotlin.text.StringsKt.substringBefore(text, delimiter, text);
    }

    public static CharSequence trim(CharSequence text) {
        return kotlin.text.StringsKt.trim(text);
    }
}
