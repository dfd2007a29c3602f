/*
 * Mutable box holding a single Reference that can be set or replaced.
 */
package unnamed;

public final class ReferenceHolder
{
    public Reference reference;
}
