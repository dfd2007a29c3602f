// Stand-in for androidx.compose.runtime.Composer.Empty under the renamed name ComposerDefaults.EMPTY.
package unnamed;

public final class ComposerDefaults {
    public static final SentinelValue EMPTY = ComposerSentinels.Empty;
}
