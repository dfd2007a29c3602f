// Stand-in for media3's LoadErrorHandlingPolicy.FallbackOptions under the renamed name
// LoadErrorContext (the called members only).
package unnamed;

public abstract class LoadErrorContext {
    public boolean preferFirstFallback;

    public abstract boolean canFallback(int type);
}
