// Stand-in for kotlin.jvm.functions.Function0 under the renamed name Callback (untyped); the same
// Function0 as ValueProvider, so a Callback is handed on where a ValueProvider is read.
package unnamed;

public interface Callback extends ValueProvider {
    @Override
    Object invoke();

    @Override
    default Object get() {
        return invoke();
    }
}
