// Stand-in for androidx.compose.ui.autofill.AndroidAutofillManager under the obfuscated name m6: its
// view (h), platform manager (a) and the ids it tracks (q).
package unnamed;

public class m6 {
    public AndroidOwner h;
    public AutofillCallback a;
    public qv2 q;
}
