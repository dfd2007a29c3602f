// Stand-in for androidx.compose.ui.autofill.PlatformAutofillManager (the code names it n91, a name
// that is ktor's HttpStatement elsewhere): E is notifyViewVisibilityChanged.
package unnamed;

public interface AutofillCallback {
    void E(AndroidOwner view, int semanticsId, boolean visible);
}
