/*
 * Declares a value collector that can also build further collectors from a context, index and
 * strategy.
 */
package unnamed;

public interface ContentFactory extends ValueCollector {
    ValueCollector create(CoroutineContextHolder recomposer, int invalidationIndex, Strategy operator);
}
