// Stand-in for kotlin.jvm.functions.Function4 under the renamed name QuadFunction (untyped).
package unnamed;

public interface QuadFunction extends kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object> {
}
