// Stand-in for kotlin.jvm.functions.Function0 under the renamed name Callback (untyped).
package unnamed;

public interface Callback extends kotlin.jvm.functions.Function0<Object> {
}
