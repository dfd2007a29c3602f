// Stand-in for kotlin.jvm.functions.Function1 under the renamed name gh1 (obfuscated).
package unnamed;

public interface gh1 extends kotlin.jvm.functions.Function1<Object, Object> {
}
