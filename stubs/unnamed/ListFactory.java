// Stand-in for library statics under the renamed name ListFactory: the kotlinx-coroutines NULL
// surrogate that flows store in place of a null value; kotlin listOf(element) and roundToInt.
package unnamed;

public class ListFactory {
    public static final Object NULL_VALUE = kotlinx.coroutines.flow.internal.NullSurrogateKt.NULL;

    /** kotlin.collections.listOf(element): a one-element list. */
    public static java.util.List listOf(Object element) {
        return kotlin.collections.CollectionsKt.listOf(element);
    }

    /** kotlin.math.roundToInt. */
    public static int roundToInt(float value) {
        return kotlin.math.MathKt.roundToInt(value);
    }

    /** kotlin.math.roundToInt, as the minified code names it. */
    public static int V(float value) {
        return roundToInt(value);
    }

    /** buildList's builder. */
    public static MutableHistoryList B() {
        return new MutableHistoryList();
    }

    /** buildList's build: the builder itself as the list. */
    public static MutableHistoryList y(MutableHistoryList builder) {
        return builder;
    }

    /** kotlin.collections.listOf(vararg). */
    public static java.util.List listOfArray(Object[] elements) {
        return kotlin.collections.ArraysKt.asList(elements);
    }

    public static void indexOverflow() {
        kotlin.collections.CollectionsKt.throwIndexOverflow();
    }

    public static java.util.List singletonList(Object element) {
        return java.util.Collections.singletonList(element);
    }

    /** Modifier.drawBehind: the plain renderer draws nothing, so the chain stays as it is. */
    public static Modifier drawBehind(Modifier modifier, ActionHandler onDraw) {
        return modifier;
    }

    /** Modifier.drawWithContent, as drawBehind. */
    public static Modifier drawWithContent(Modifier modifier, ActionHandler onDraw) {
        return modifier;
    }

    /** listOf(vararg): the elements as a list. */
    public static java.util.List listOf(Object[] elements) {
        return kotlin.collections.ArraysKt.asList(elements);
    }

    public static java.util.List I(Object element) {
        return java.util.Collections.singletonList(element);
    }

    public static void Z() {
        kotlin.collections.CollectionsKt.throwCountOverflow();
    }

    public static void a0() {
        kotlin.collections.CollectionsKt.throwIndexOverflow();
    }

    /** The settings option row that DispatchingInvoker case 0 restarts; its body is not in the tree. */
    static void l(String text, OptionItem item, java.util.ArrayList options, ActionHandler onSelect, ActionHandler onDismiss, Composer composer, int changed) {
        throw new UnsupportedOperationException("ListFactory.l: the composable's body is not in the tree");
    }

    public static java.util.List asList(Object[] elements) {
        return kotlin.collections.ArraysKt.asList(elements);
    }
}
