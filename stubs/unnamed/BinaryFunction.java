// Stand-in for kotlin.jvm.functions.Function2 under the renamed name BinaryFunction; apply is its
// invoke.
package unnamed;

public interface BinaryFunction extends kotlin.jvm.functions.Function2<Object, Object, Object> {
    default Object apply(Object first, Object second) {
        return invoke(first, second);
    }
}
