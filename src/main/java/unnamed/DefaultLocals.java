/*
 * Holds a lifecycle-owner local whose default is LocalDefaults kind 4, which throws because no
 * owner was provided.
 */
package unnamed;

public abstract class DefaultLocals {
    public static final LocalProvider localLifecycleOwner;

    static {
        LocalDefaults localDefaults = new LocalDefaults((byte) 4);
        localLifecycleOwner = new LocalProvider(localDefaults, (byte) 1);
    }
}
