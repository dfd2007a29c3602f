/*
 * Empty final subclass of ObjectsUtil that adds no members of its own.
 */
package unnamed;

public final class IntrinsicsHelper extends ObjectsUtil {
}
