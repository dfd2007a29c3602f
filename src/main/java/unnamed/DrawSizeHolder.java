/*
 * Coroutine subclass that carries one mutable packed size value.
 */
package unnamed;

public final class DrawSizeHolder extends Coroutine
{
    public long size;
}
