// Stand-in for the composition local of the NavEntry being composed (renamed EntryLocals.localProvider).
package unnamed;

public final class EntryLocals {
    public static final LocalProvider localProvider = new LocalProvider(() -> null, (byte) 0);
}
