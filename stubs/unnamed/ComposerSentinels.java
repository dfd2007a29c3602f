// Stand-in for androidx.compose.runtime.Composer.Companion (renamed ComposerSentinels): holds Empty.
package unnamed;

public final class ComposerSentinels {
    public static final SentinelValue empty = SentinelValue.INSTANCE;
    public static final SentinelValue Empty = SentinelValue.INSTANCE;
}
