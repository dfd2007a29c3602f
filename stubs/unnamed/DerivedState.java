// Stand-in for androidx.compose.runtime.DerivedSnapshotState (derivedStateOf): computes its value
// from the states it reads, and tells its own readers only when a change of those gives a value
// that is not equal.
package unnamed;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.Set;

import kotlin.jvm.functions.Function0;

public class DerivedState<T> implements ValueState<T> {
    final Function0<T> calculation;
    final Set<Object> readers = Collections.synchronizedSet(new LinkedHashSet<>());
    boolean valid;
    T current;

    public DerivedState(Function0<T> calculation) {
        this.calculation = calculation;
    }

    @Override
    public T getValue() {
        SnapshotMutableState.recordRead(readers);
        synchronized (this) {
            if (!valid) {
                current = compute();
                valid = true;
            }
            return current;
        }
    }

    T compute() {
        Object outer = Composer.READER.get();
        Composer.READER.set(this);
        try {
            return calculation.invoke();
        } finally {
            Composer.READER.set(outer);
        }
    }

    void dependencyChanged() {
        T next;
        synchronized (this) {
            if (!valid) {
                return;
            }
            next = compute();
            if (Objects.equals(next, current)) {
                return;
            }
            current = next;
        }
        SnapshotMutableState.notifyWrite(readers);
    }
}
