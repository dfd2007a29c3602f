/*
 * Implementation of Event2 that declares no members of its own.
 */
package unnamed;

public final class EmptyHandler implements Event2 {
}
