// Stand-in for kotlin.jvm.functions.Function1 under the renamed name ActionFunction (untyped).
package unnamed;

public interface ActionFunction extends kotlin.jvm.functions.Function1<Object, Object> {
}
