/*
 * A value type with no fields whose instances all compare equal, hash alike and print
 * selfUpdates=true.
 */
package unnamed;

/**
 * Update channel configuration of the application; self-updates are always enabled.
 */
public final class AppChannel {
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AppChannel)) {
            return false;
        }
        // Any AppChannel matches any other, since there is no state to compare.
        return true;
    }

    @Override
    public final int hashCode() {
        // A constant hash keeps all equal instances hashing alike.
        return Boolean.hashCode(true);
    }

    @Override
    public final String toString() {
        return "AppChannel(selfUpdates=true)";
    }
}
