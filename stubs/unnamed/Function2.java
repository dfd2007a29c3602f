// Stand-in for kotlin.jvm.functions.Function2 under the renamed name Function2 (untyped).
package unnamed;

public interface Function2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
