// Stand-ins for the types that the first commit's orphaned restart lambdas and holders name
// (ScreenViewModelHolder's Hilt ViewModelComponent pieces, the list state at2, the collector's
// Event): types and called members only.
package unnamed;

interface at2 {
}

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

final class yo4 implements kotlin.Lazy<Object> {
    private final kotlin.Lazy<Object> lazy;

    yo4(Object initializer) {
        lazy = kotlin.LazyKt.lazy(() -> ((kotlin.jvm.functions.Function0<?>) initializer).invoke());
    }

    @Override
    public Object getValue() {
        return lazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        return lazy.isInitialized();
    }
}

abstract class k62 extends Lambda {
    k62(int arity) {
        super(arity);
    }
}
