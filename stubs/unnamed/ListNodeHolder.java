// Stand-in for kotlinx.coroutines.Incomplete (a job state that is not final) under the renamed name
// ListNodeHolder: isValid is isActive, getList the handlers' list, if any.
package unnamed;

public interface ListNodeHolder {
    boolean isValid();

    NodeList getList();
}
