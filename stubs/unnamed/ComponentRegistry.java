// Stand-in for kotlinx.atomicfu's SynchronizedObject (the lock of SavedStateRegistryImpl) under the
// renamed ComponentRegistry; the byte is the merged class's kind.
package unnamed;

public final class ComponentRegistry {
    public final byte kind;

    public ComponentRegistry(byte kind) {
        this.kind = kind;
    }
}
