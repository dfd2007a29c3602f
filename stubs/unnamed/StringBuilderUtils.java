// Stand-in for renamed helpers under one name: kotlin's compiled string templates (concat is
// "$text$number", pair is prefix1 + first + prefix2 + second), a data class's toString step
// (appendFields), Compose's draw-context restore after a transform, and Dagger's provider for one
// index of a component (SwitchingProvider in DoubleCheck). Called members only. The restore does
// nothing, since the Compose stand-in draws nothing; the provider is the hand-written
// SwitchingProvider.
package unnamed;

public final class StringBuilderUtils {
    /** Updater's compound-key-hash step (the settings panel's name). */
    static void applyKeyHash(int keyHash, Composer composer, Setter setter, Composer same) {
        NodeUpdater.set(setter, composer, keyHash);
    }

    private StringBuilderUtils() {
    }

    public static String concat(String text, long number) {
        return text + number;
    }

    /** Appends a value, the next field's label, its value and the label after it. */
    public static void appendFields(StringBuilder sb, String value, String label, String nextValue, String nextLabel) {
        sb.append(value);
        sb.append(label);
        sb.append(nextValue);
        sb.append(nextLabel);
    }

    public static void restore(p40 drawContext, long token) {
    }

    public static go3 provider(LibraryComponent component, int index) {
        return new SwitchingProvider(component, index);
    }

    /** prefix1 + first + prefix2 + second, for example "index: 3, size: 2". */
    public static String pair(int first, int second, String prefix1, String prefix2) {
        return prefix1 + first + prefix2 + second;
    }

    public static int hashStep(float value, int acc, int multiplier) {
        return (acc + Float.hashCode(value)) * multiplier;
    }

    public static java.util.NoSuchElementException A(String message) {
        return new java.util.NoSuchElementException(message);
    }

    /** A data class's toString start: its first label, value, next label, value and label. */
    public static StringBuilder begin(String label, String value, String nextLabel, String nextValue, String thirdLabel) {
        return new StringBuilder(label).append(value).append(nextLabel).append(nextValue).append(thirdLabel);
    }

    /** PathBuilder().moveTo(x, y) as the icons start their paths. */
    public static PathBuilder startPath(float x, float y) {
        PathBuilder builder = new PathBuilder((byte) 0);
        builder.moveTo(x, y);
        return builder;
    }
}
