/*
 * Mutable coroutine state holding an active flag, an animation value and a nanosecond timestamp.
 */
package unnamed;

public final class AnimationStateHolder extends Coroutine {
    public boolean isActive;
    public AnimationValue animationValue;
    public long timestampNanos;
}
