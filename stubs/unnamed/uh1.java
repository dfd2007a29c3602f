// Stand-in for kotlin.jvm.functions.Function2 under the renamed name uh1 (obfuscated).
package unnamed;

public interface uh1 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
