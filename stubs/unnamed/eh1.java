// Stand-in for kotlin.jvm.functions.Function0 under the renamed name eh1 (obfuscated).
package unnamed;

public interface eh1 extends kotlin.jvm.functions.Function0<Object> {
}
