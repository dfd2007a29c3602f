// Stand-in for a Compose key wrapper under the renamed name SelectionKey: a value class around the
// selected value, equal when the values are equal.
package unnamed;

import java.util.Objects;

public final class SelectionKey {
    public final Object value;

    public SelectionKey(Object value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SelectionKey && Objects.equals(value, ((SelectionKey) other).value);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(value);
    }
}
