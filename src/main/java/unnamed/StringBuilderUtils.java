package unnamed;

/**
 * A data class's toString step: appends a value, the next field's label, its value and the label
 * after it.
 */
public final class StringBuilderUtils {
    public static void appendFields(StringBuilder sb, String value, String label, String nextValue, String nextLabel) {
        sb.append(value);
        sb.append(label);
        sb.append(nextValue);
        sb.append(nextLabel);
    }
}
