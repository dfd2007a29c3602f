// Stand-in for androidx.compose.runtime.Updater (renamed NodeUpdater): sets values on the node of the
// node group being composed.
package unnamed;

public final class NodeUpdater {
    public static void set(NodeSetter setter, Composer composer, Object value) {
        composer.apply(value, setter);
    }

    /**
     * Emits a layout node: starts a node group, makes its node when inserting, sets the policy and
     * modifier, composes content under it and closes the group (what the screens write out inline).
     */
    static void emit(Composer composer, LayoutPolicy policy, UiModifier modifier, Runnable content) {
        composer.startReusableNode();
        if (composer.inserting) {
            composer.createNode(NodeOwner.Constructor);
        } else {
            composer.useNode();
        }
        set(ReportStep.SetMeasurePolicy, composer, policy);
        set(ReportStep.SetModifier, composer, modifier == null ? ModifierCompanion.INSTANCE : modifier);
        content.run();
        composer.end(true);
    }

    /** Updater's key-hash step under CreditsSection's name: as syncKeyHash. */
    public static void applyKeyHash(Composer composer) {
    }

    /** The key hash is set with set(SetKeyHash, ...); the plain composer keeps nothing more. */
    public static void syncKeyHash(Composer composer) {
    }
}
