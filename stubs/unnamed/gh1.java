// Stand-in for kotlin.jvm.functions.Function1 under the renamed name gh1 (obfuscated), whose implementations name the call c.
package unnamed;

public interface gh1 extends ActionHandler {
    Object c(Object p1);

    @Override
    default Object invoke(Object p1) {
        return c(p1);
    }
}
