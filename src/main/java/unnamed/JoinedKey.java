/*
 * Pairs an Integer with an arbitrary value and gives the pair value equality and a matching hash,
 * so it can serve as a composite map key.
 */
package unnamed;

public final class JoinedKey {
    public final Integer left;
    public final Object right;

    public JoinedKey(Integer num, Object obj) {
        this.left = num;
        this.right = obj;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof JoinedKey) {
                JoinedKey joinedKey = (JoinedKey) obj;
                // left must not be null, because equals and hashCode call methods on it. right may
                // be null and is compared through ObjectsUtil.areEqual.
                if (this.left.equals(joinedKey.left) && ObjectsUtil.areEqual(this.right, joinedKey.right)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = this.left.hashCode() * 31;
        Object value = this.right;
        // Enum values hash by ordinal, which stays the same across runs, unlike the identity-based
        // Enum hashCode. Equal enums share an ordinal, so this matches equals. For example, left 2
        // with an enum of ordinal 3 gives 2 × 31 + 3 = 65.
        if (value instanceof Enum) {
            return result + ((Enum) value).ordinal();
        }
        return result + (value != null ? value.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "JoinedKey(left=" + this.left + ", right=" + this.right + ")";
    }
}
