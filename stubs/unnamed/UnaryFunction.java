// Stand-in for kotlin.jvm.functions.Function1 under the renamed name UnaryFunction (untyped).
package unnamed;

public interface UnaryFunction extends kotlin.jvm.functions.Function1<Object, Object> {
}
