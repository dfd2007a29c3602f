// Stand-in for kotlin.internal.ProgressionUtilKt under the renamed name ProgressionMath.
package unnamed;

public final class ProgressionMath {
    private ProgressionMath() {
    }

    /** The last element a progression from start towards end with this step reaches. */
    public static int lastElement(int start, int end, int step) {
        return kotlin.internal.ProgressionUtilKt.getProgressionLastElement(start, end, step);
    }
}
