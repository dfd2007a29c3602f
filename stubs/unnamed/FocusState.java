// Stand-in for androidx.compose.ui.focus.FocusState (renamed FocusState): a type only here.
package unnamed;

public interface FocusState {
}
