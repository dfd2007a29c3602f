// Stand-in for androidx.compose.runtime.Composer.Empty under the obfuscated name na0.a.
package unnamed;

public final class na0 {
    public static final SentinelValue a = ComposerSentinels.Empty;
}
