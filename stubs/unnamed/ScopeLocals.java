// Stand-in for navigation3's LocalNavAnimatedContentScope (renamed ScopeLocals.localProvider).
package unnamed;

public final class ScopeLocals {
    public static final LocalProvider localProvider = new LocalProvider(() -> {
        throw new IllegalStateException("Unexpected access to LocalNavAnimatedContentScope. You should only access LocalNavAnimatedContentScope inside a NavEntry passed to NavDisplay.");
    }, (byte) 0);
}
