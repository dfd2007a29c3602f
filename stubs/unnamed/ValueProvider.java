// Stand-in for kotlin.jvm.functions.Function0 under the renamed name ValueProvider, whose
// implementations name the call get.
package unnamed;

public interface ValueProvider extends kotlin.jvm.functions.Function0<Object> {
    Object get();

    @Override
    default Object invoke() {
        return get();
    }
}
