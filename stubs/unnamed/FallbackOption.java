// Stand-in for media3's LoadErrorHandlingPolicy.FallbackSelection under the renamed name
// FallbackOption: the fallback type and how long the excluded location stays out.
package unnamed;

public final class FallbackOption {
    public final int type;
    public final long exclusionDurationMs;

    public FallbackOption(int type, long exclusionDurationMs) {
        this.type = type;
        this.exclusionDurationMs = exclusionDurationMs;
    }
}
