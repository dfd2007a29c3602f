// Stand-in for kotlin.collections.AbstractList (the read-only list base) under the renamed name
// BaseList. The int argument of the constructor carries nothing.
package unnamed;

public abstract class BaseList extends kotlin.collections.AbstractList<Object> {
    protected BaseList(int unused) {
        super();
    }
}
