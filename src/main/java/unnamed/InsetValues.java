/*
 * Immutable group of four integer insets with field-by-field equality, a 31-based hash and a
 * labelled text form.
 */
package unnamed;

public final class InsetValues {
    public final int bottom;
    public final int left;
    public final int right;
    public final int top;

    public InsetValues(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InsetValues)) {
            return false;
        }
        InsetValues insetValues = (InsetValues) obj;
        if (this.left != insetValues.left || this.top != insetValues.top || this.right != insetValues.right || this.bottom != insetValues.bottom) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // For example, left 1, top 2, right 3 and bottom 4 give ((1*31+2)*31+3)*31+4 = 31810.
        return (((((this.left * 31) + this.top) * 31) + this.right) * 31) + this.bottom;
    }

    @Override
    public final String toString() {
        // StringsUtils.t builds the text through top. Right and bottom are appended to the builder
        // it returns.
        return StringsUtils.t("InsetsValues(left=", this.left, ", top=", this.top, ", right=").append(this.right).append(", bottom=").append(this.bottom)
                .append(")").toString();
    }
}
