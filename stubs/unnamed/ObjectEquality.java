// Stand-in for kotlin.jvm.internal.Intrinsics.areEqual under the renamed name ObjectEquality.
package unnamed;

public final class ObjectEquality {
    public static boolean areEqual(Object a, Object b) {
        return java.util.Objects.equals(a, b);
    }

    /** Also Flow.distinctUntilChanged under the same renamed name (SerializedRunner). */
    public static kotlinx.coroutines.flow.Flow distinct(kotlinx.coroutines.flow.Flow flow) {
        return kotlinx.coroutines.flow.FlowKt.distinctUntilChanged(flow);
    }
}
