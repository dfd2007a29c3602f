// Stand-in for androidx.compose.runtime.collection.MutableVector (obfuscated vw2): its backing array a
// and its size h.
package unnamed;

public class vw2<T> {
    public T[] a;
    public int h;

    public vw2(T[] a) {
        this.a = a;
    }
}
