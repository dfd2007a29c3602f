// Stand-in for an autofill request on a text field (renamed AutofillEvent): the platform value.
package unnamed;

public class AutofillEvent {
    public android.view.autofill.AutofillValue value;
}
