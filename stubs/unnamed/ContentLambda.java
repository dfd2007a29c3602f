// Stand-in for kotlin.jvm.functions.Function3 under the renamed name ContentLambda (untyped).
package unnamed;

public interface ContentLambda extends kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
}
