// Stand-in for androidx.compose.foundation.ClickableKt.clickable (renamed Builders.clickable): the
// node keeps the click handler, its label and role; also kotlinx.coroutines.BuildersKt.withContext,
// handing on to it.
package unnamed;

public final class Builders {
    /** mask bit 0: enabled left at its default (true). */
    public static UiModifier clickable(UiModifier modifier, boolean enabled, String onClickLabel, ValueHolder role, Callback onClick, int mask) {
        boolean on = (mask & 1) != 0 || enabled;
        return modifier.then(node -> {
            if (on) {
                node.onClick = onClick;
            } else {
                node.semantics.put("disabled", true);
            }
            if (onClickLabel != null) {
                node.semantics.put("onClickLabel", onClickLabel);
            }
            Semantics.putRole(node, role);
        });
    }

    /** launch$default (TaskContinuation's channel handlers and page loader). */
    public static ErrorLoggingHandler launch(kotlinx.coroutines.CoroutineScope scope, kotlin.coroutines.CoroutineContext context, kotlinx.coroutines.CoroutineStart start, kotlin.jvm.functions.Function2 block, int mask) {
        return CoroutineBuilders.launch(scope, context, start, block::invoke, mask);
    }

    public static Object withContext(kotlin.coroutines.CoroutineContext context, Object block, kotlin.coroutines.Continuation continuation) {
        return kotlinx.coroutines.BuildersKt.withContext(context, (kotlin.jvm.functions.Function2) block, continuation);
    }

    public static final ShapeSpec Rectangle = new ShapeSpec("Rectangle");

    /** androidx.collection's binarySearch over the first size keys: the index, or -(insertion point + 1). */
    public static int binarySearch(int[] keys, int size, int key) {
        return java.util.Arrays.binarySearch(keys, 0, size, key);
    }
}
