// Stand-in for kotlin.jvm.functions.Function2 under the renamed name uh1 (obfuscated), whose implementations name the call h.
package unnamed;

public interface uh1 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
    Object h(Object p1, Object p2);

    @Override
    default Object invoke(Object p1, Object p2) {
        return h(p1, p2);
    }
}
