package unnamed;

/** A screen's UI state; AppCoroutine label 9 hands its current value on. */
public final class ScreenUiState {
    public final Object current;

    public ScreenUiState(Object current) {
        this.current = current;
    }
}
