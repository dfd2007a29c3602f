// Stand-in for androidx.compose.runtime.Composer.Empty under the renamed name SlotDefaults.EMPTY.
package unnamed;

public final class SlotDefaults {
    public static final Object EMPTY = ComposerSentinels.Empty;
}
