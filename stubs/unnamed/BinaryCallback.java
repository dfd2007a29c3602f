// Stand-in for kotlin.jvm.functions.Function2 under the renamed name BinaryCallback (untyped).
package unnamed;

public interface BinaryCallback extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
