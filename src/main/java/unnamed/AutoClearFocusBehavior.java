/*
 * Wraps one int as an immutable value. Two instances are equal exactly when their ints match, and
 * the hash is the int's own hash, so equal values always share a hash.
 */
package unnamed;

public final class AutoClearFocusBehavior {
    public final int value;

    public AutoClearFocusBehavior(int value) {
        this.value = value;
    }

    public final boolean equals(Object obj) {
        if (obj instanceof AutoClearFocusBehavior) {
            return this.value == ((AutoClearFocusBehavior) obj).value;
        }
        return false;
    }

    public final int hashCode() {
        return Integer.hashCode(this.value);
    }

    public final String toString() {
        return FormatUtils.format("AutoClearFocusBehavior(value=", this.value, ")");
    }
}
