// Stand-ins for the types that the first commit's orphaned restart lambdas and holders name
// (ScreenViewModelHolder's Hilt ViewModelComponent pieces, the list state at2, the collector's
// Event): types and called members only.
package unnamed;


interface Event {
}

interface ug5 {
}

interface ug0 {
}

interface sg5 {
}

interface bh5 {
}

interface wg5 {
    ug5 g();
}

/** kotlin's SynchronizedLazyImpl under its obfuscated name: the same lazy as LazyProvider. */
final class yo4 extends LazyProvider {
    @SuppressWarnings("unchecked")
    yo4(Object initializer) {
        super((kotlin.jvm.functions.Function0<Object>) initializer);
    }
}

abstract class k62 extends Lambda {
    k62(int arity) {
        super(arity);
    }
}
