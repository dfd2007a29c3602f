// Stand-in for kotlin.jvm.internal.Intrinsics.areEqual under the renamed name ObjectEquality.
package unnamed;

public final class ObjectEquality {
    public static boolean areEqual(Object a, Object b) {
        return java.util.Objects.equals(a, b);
    }
}
