// Stand-in for androidx.compose.runtime.ProvidedValue (renamed ProvidedLocal): a local and its value.
package unnamed;

public final class ProvidedLocal {
    public final LocalKey local;
    public final Object value;

    public ProvidedLocal(LocalKey local, Object value) {
        this.local = local;
        this.value = value;
    }
}
