// Stand-in for kotlinx's StateFlowImpl under its minified name ij4.
package unnamed;

/**
 * kotlinx's StateFlowImpl under its minified name (the tree's MutableStateHolder is one): h is
 * compareAndSet, i setValue, j updateState (a null expected value sets it whatever it holds).
 */
public interface ij4 {
    Object getValue();

    boolean compareAndSet(Object expect, Object update);

    default boolean h(Object expect, Object update) {
        return compareAndSet(expect, update);
    }

    default void i(Object value) {
        j(null, value);
    }

    default boolean j(Object expect, Object value) {
        while (true) {
            Object current = getValue();
            if (expect != null && !ObjectsUtil.equal(current, expect)) {
                return false;
            }
            if (compareAndSet(current, value)) {
                return true;
            }
        }
    }
}
