/*
 * Extension of ke2 that exposes a single getter for a local HttpCall.
 */
package unnamed;

public interface LocalValueSource extends ke2 {
    HttpCall getLocalValue();
}
