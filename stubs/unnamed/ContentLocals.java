// Stand-in for the composition local of NavDisplay's content map (renamed ContentLocals.localProvider).
package unnamed;

public final class ContentLocals {
    public static final LocalProvider localProvider = new LocalProvider(java.util.Collections::emptyMap, (byte) 0);
}
