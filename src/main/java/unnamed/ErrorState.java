/*
 * Value holder for a failed load, pairing an optional painter with the result object; a() exposes
 * the painter, and equals, hashCode and toString cover both fields.
 */
package unnamed;

public final class ErrorState implements fi {

    public final l83 painter;

    public final o51 result;

    public ErrorState(l83 painter, o51 result) {
        this.painter = painter;
        this.result = result;
    }

    @Override
    public final l83 a() {
        return this.painter;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof ErrorState)) {
                return false;
            }
            ErrorState other2 = (ErrorState) other;
            // The painter may be null and is compared null-safely, while result is dereferenced
            // directly, so a null result would throw here and in hashCode.
            if (!ObjectsUtil.areEqual(this.painter, other2.painter) || !this.result.equals(other2.result)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        l83 p10 = this.painter;
        return this.result.hashCode() + ((p10 != null ? p10.hashCode() : 0) * 31);
    }

    @Override
    public final String toString() {
        return "Error(painter=" + this.painter + ", result=" + this.result + ")";
    }
}
