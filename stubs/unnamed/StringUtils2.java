// Stand-in for coil3's Extras.Key.transitionFactory under the renamed name StringUtils2.KEY.
package unnamed;

public final class StringUtils2 {
    public static final CacheKey KEY = new CacheKey("transitionFactory");

    private StringUtils2() {
    }
}
