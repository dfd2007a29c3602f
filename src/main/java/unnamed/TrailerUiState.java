/*
 * UI state with a loading flag and an optional error message, compared by value.
 */
package unnamed;

public final class TrailerUiState {

    public final boolean loading;

    public final String error;

    public TrailerUiState(final String error, final boolean loading) {
        this.loading = loading;
        this.error = error;
    }

    public TrailerUiState(final int n) {
        // Bit 0 of n sets loading, and error starts null: n = 1 gives loading true, and n = 2
        // gives false.
        this((String) null, (n & 0x1) != 0x0);
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TrailerUiState)) {
            return false;
        }
        final TrailerUiState trailerUiState = (TrailerUiState) o;
        return this.loading == trailerUiState.loading && e12.i(this.error, trailerUiState.error);
    }

    @Override
    public final int hashCode() {
        // A null error adds 0, so a loading state with no error hashes to Boolean.hashCode(true)
        // times 31.
        int n = Boolean.hashCode(this.loading) * 31;
        final String error = this.error;
        return n + (error == null ? 0 : error.hashCode());
    }

    @Override
    public final String toString() {
        return "TrailerUiState(loading=" + this.loading + ", error=" + this.error + ")";
    }
}
