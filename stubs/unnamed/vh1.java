// Stand-in for kotlin.jvm.functions.Function3 under the renamed name vh1 (obfuscated), whose
// implementations name the call g.
package unnamed;

public interface vh1 extends kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    Object g(Object p1, Object p2, Object p3);

    @Override
    default Object invoke(Object p1, Object p2, Object p3) {
        return g(p1, p2, p3);
    }
}
