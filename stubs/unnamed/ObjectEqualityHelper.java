// Stand-in for coil3's Extras.Key companion under the renamed name ObjectEqualityHelper.KEY
// (createImageLoader reads it, as the inlined crossfade did, and uses it for nothing).
package unnamed;

public final class ObjectEqualityHelper {
    public static final CacheKey KEY = new CacheKey("Extras.Key");

    private ObjectEqualityHelper() {
    }
}
