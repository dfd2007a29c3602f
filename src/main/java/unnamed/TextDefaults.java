/*
 * Holds one shared HlsRegex instance, EMPTY, for reuse across callers.
 */
package unnamed;

public abstract class TextDefaults {
   public static final HlsRegex EMPTY = new HlsRegex("");
}
