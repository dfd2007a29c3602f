/*
 * Folds one record field at a time into a running hash as (acc + field hash) * multiplier, and
 * joins text pieces into a record's string form. The combine*, combineInt and hashStep methods
 * only forward to the matching hash* method. Int arithmetic wraps on overflow, so large sums never
 * throw.
 */
package unnamed;

/**
 * Steps of a data class's hashCode, each (acc + hash of value) * multiplier, shared by the
 * records' hashCode methods.
 */
public final class FormatUtils {
    /**
     * A null value throws NullPointerException, because value.hashCode() is called directly;
     * hashList and hashObject do the same.
     */
    public static int hashString(String value, int acc, int multiplier) {
        return (acc + value.hashCode()) * multiplier;
    }

    public static int hashInt(int value, int acc, int multiplier) {
        return (acc + value) * multiplier;
    }

    /**
     * Long.hashCode XORs the high and low 32-bit halves: value 1L<<32 hashes to 1, so with acc 2
     * and multiplier 31 the result is (2+1)*31 = 93.
     */
    public static int hashLong(int acc, int multiplier, long value) {
        return (acc + Long.hashCode(value)) * multiplier;
    }

    public static int combine(int acc, int multiplier, long value) {
        return hashLong(acc, multiplier, value);
    }

    public static int hashBoolean(int acc, int multiplier, boolean value) {
        return (acc + Boolean.hashCode(value)) * multiplier;
    }

    public static int hashList(int acc, int multiplier, java.util.List value) {
        return (acc + value.hashCode()) * multiplier;
    }

    public static int hashObject(int acc, int multiplier, Object value) {
        return (acc + value.hashCode()) * multiplier;
    }

    /**
     * Unlike the long and boolean overloads, the int helpers take value first, then acc.
     */
    public static int hashStep(int value, int acc, int multiplier) {
        return hashInt(value, acc, multiplier);
    }

    public static int combine(int acc, int multiplier, boolean value) {
        return hashBoolean(acc, multiplier, value);
    }

    /**
     * Example: prefix "Id(", value 5 and suffix ")" give "Id(5)".
     */
    public static String format(String prefix, int value, String suffix) {
        return prefix + value + suffix;
    }

    public static String format(String prefix, String first, String middle, String second, String suffix) {
        return prefix + first + middle + second + suffix;
    }

    public static int combineInt(int value, int acc, int multiplier) {
        return hashInt(value, acc, multiplier);
    }

    public static int combineList(int acc, int multiplier, java.util.List value) {
        return hashList(acc, multiplier, value);
    }

    public static int combineBoolean(int acc, int multiplier, boolean value) {
        return hashBoolean(acc, multiplier, value);
    }

    public static int combineLong(int acc, int multiplier, long value) {
        return hashLong(acc, multiplier, value);
    }
}
