// Stand-in for androidx.compose.ui.text.input.FinishComposingTextCommand (renamed Focus).
package unnamed;

public final class Focus implements d21 {
}
