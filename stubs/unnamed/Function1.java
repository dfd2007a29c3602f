// Stand-in for kotlin.jvm.functions.Function1 under the renamed name Function1 (untyped).
package unnamed;

public interface Function1 extends kotlin.jvm.functions.Function1<Object, Object> {
}
