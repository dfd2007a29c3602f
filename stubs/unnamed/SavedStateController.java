// Stand-in for the savedstate library's onAttach lambda of SavedStateRegistryImpl, a merged
// lambda class (kind picks the body). Kind 0 is the activity host's: the library hooks its
// Recreator there, which only serves classes registered for automatic recreation; none are.
package unnamed;

public final class SavedStateController {
    public final Object owner;
    public final byte kind;

    public SavedStateController(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    public void onAttach() {
    }
}
