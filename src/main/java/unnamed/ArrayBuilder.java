/*
 * Grows an Object array as elements are appended, with size marking the filled prefix. Every write
 * goes through ensureCapacity, which grows the array via expandCapacity. When shared is set,
 * ensureCapacity also swaps in a private copy before the write, so an array already handed out is
 * not changed.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

public abstract class ArrayBuilder {
    /**
     * When set, the backing array is copied before the next write.
     */
    public boolean shared = false;

    public Object[] elements;

    public int size = 0;

    /**
     * Zero is accepted; the first add then grows the array.
     */
    public ArrayBuilder(int initialCapacity) {
        ArgumentChecks.requireNonNegative(initialCapacity, "initialCapacity");
        this.elements = new Object[initialCapacity];
    }

    /**
     * Returns oldCapacity when it already fits, otherwise grows by half plus one (10 to 16). If
     * that is still short, it jumps to the next power of two at or above minCapacity (old 10, min
     * 40 gives 64). A negative minCapacity, from int overflow of size plus count, fails.
     */
    public static int expandCapacity(int oldCapacity, int minCapacity) {

        if (minCapacity >= 0) {
            int newCapacity =
                    minCapacity <= oldCapacity ? oldCapacity
                            : oldCapacity + (oldCapacity >> 1) + 1;
            if (newCapacity < minCapacity) {
                newCapacity = Integer.highestOneBit(minCapacity - 1) << 1;
            }
            // The power-of-two shift overflows for minCapacity above 2^30, so the result is
            // clamped to MAX_VALUE.
            if (newCapacity < 0) {
                newCapacity = Integer.MAX_VALUE;
            }
            return newCapacity;
        } else {
            Assertions.fail("cannot store more than MAX_VALUE elements");
        }

        return 0;
    }

    public ArrayBuilder add(Object obj) {
        addElement(obj);
        return this;
    }

    public final void addElement(Object obj) {
        // Rejects null with a NullPointerException before size changes.
        obj.getClass();
        ensureCapacity(1);
        this.elements[this.size++] = obj;
    }

    public final void addAll(Iterable iterable) {
        if (iterable instanceof Collection) {
            Collection collection = (Collection) iterable;
            ensureCapacity(collection.size());
            if (collection instanceof ArrayBackedCollection) {
                ArrayBackedCollection source = ((ArrayBackedCollection) collection);
                // Reads elements only after ensureCapacity, which may have replaced the array;
                // copyInto writes from index size and returns the new size.
                Object[] current = this.elements;
                this.size = source.copyInto(this.size, current);
                return;
            }
        }
        // Other iterables go one element at a time through add, so a subclass override of add sees
        // each element.
        Iterator iterator = iterable.iterator();
        while (iterator.hasNext()) {
            add(iterator.next());
        }
    }

    public final void ensureCapacity(int i) {
        Object[] current = this.elements;
        int length = current.length;
        int expandCapacity = expandCapacity(length, this.size + i);
        // A shared array is copied even when it is big enough, because expandCapacity then returns
        // the old length; the copy only changes ownership.
        if (expandCapacity > current.length || this.shared) {
            this.elements = Arrays.copyOf(this.elements, expandCapacity);
            this.shared = false;
        }
    }
}
