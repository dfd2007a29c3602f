/*
 * Contract for objects that can produce an mz1 value through toInstant.
 */
package unnamed;

public interface InstantConvertible {
    mz1 toInstant();
}
