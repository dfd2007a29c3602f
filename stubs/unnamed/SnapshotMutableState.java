// Stand-in for androidx.compose.runtime.SnapshotMutableStateImpl with the one snapshot rule kept:
// a read during composition (or inside a derived state) records the reader; a write of a value
// that is not equal marks every reader, so its scope composes again on the main looper. No
// isolation between threads beyond that.
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.Set;

public class SnapshotMutableState<T> implements MutableState<T>, qw2<T> {
    volatile T current;
    final Set<Object> readers = Collections.synchronizedSet(new LinkedHashSet<>());

    public SnapshotMutableState(T value) {
        this.current = value;
    }

    @Override
    public T getValue() {
        recordRead(readers);
        return current;
    }

    @Override
    public void setValue(T value) {
        if (Objects.equals(current, value)) {
            return;
        }
        current = value;
        notifyWrite(readers);
    }

    @Override
    public String toString() {
        return "MutableState(value=" + current + ")";
    }

    /** Adds the current reader (a restart scope or a derived state), if any, to readers. */
    static void recordRead(Set<Object> readers) {
        Object reader = Composer.READER.get();
        if (reader != null) {
            readers.add(reader);
        }
    }

    /** Tells every reader of a changed value; released scopes are dropped. */
    static void notifyWrite(Set<Object> readers) {
        ArrayList<Object> copy;
        synchronized (readers) {
            copy = new ArrayList<>(readers);
        }
        for (Object reader : copy) {
            if (reader instanceof RestartScope) {
                RestartScope scope = (RestartScope) reader;
                if (scope.released) {
                    readers.remove(scope);
                } else {
                    scope.invalidate();
                }
            } else if (reader instanceof DerivedState) {
                ((DerivedState) reader).dependencyChanged();
            }
        }
    }
}
