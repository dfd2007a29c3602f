// Stand-in for savedstate's keyOrValueNotFoundError (androidx.savedstate.SavedStateReader) under the
// renamed name FlowUtils.throwMissing: a key with no value of the expected type.
package unnamed;

public final class FlowUtils {
    private FlowUtils() {
    }

    public static void throwMissing(String key) {
        throw new IllegalArgumentException("No valid saved state was found for the key '" + key
                + "'. It may be missing, null, or not of the expected type.");
    }

    /**
     * lifecycle-compose's rememberLifecycleOwner(maxLifecycle): a remembered child owner under the
     * activity's lifecycle, brought to maxState (capped at the parent's state) on each composition.
     */
    public static LifecycleHolder rememberLifecycle(LifecycleState maxState, Composer composer) {
        Object context = composer.consume(AndroidLocals.localContext);
        Object holder = composer.rememberedValue();
        if (holder == ComposerSentinels.Empty) {
            holder = new LifecycleHolder(context instanceof LifecycleOwner ? ((LifecycleOwner) context).getLifecycle() : null);
            composer.updateRememberedValue(holder);
        }
        LifecycleHolder owner = (LifecycleHolder) holder;
        owner.state = maxState;
        owner.update();
        return owner;
    }

    /** Also RoundRect.isSimple and View.getParent under the same renamed name (MultiplexFunction). */
    public static boolean isSimple(Object roundRect) {
        throw new UnsupportedOperationException("RoundRect.isSimple: the tree does not hold its body");
    }

    public static android.view.ViewParent parentOf(android.view.View view) {
        return view.getParent();
    }

    /** Icons.Rounded.SkipNext's cached image, built on first use. */
    public static VectorImage skipNext;
}
