// Stand-in for kotlin.jvm.functions.Function4 under the renamed name ContentLambda4 (untyped).
package unnamed;

public interface ContentLambda4 extends kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object> {
}
