// Stand-in for kotlin.jvm.functions.Function3 under the renamed name vh1 (obfuscated).
package unnamed;

public interface vh1 extends kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
}
