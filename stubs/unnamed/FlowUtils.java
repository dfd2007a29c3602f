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
}
