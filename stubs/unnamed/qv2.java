// Stand-in for androidx.collection.MutableIntSet under the obfuscated name qv2: f removes, a adds.
package unnamed;

public final class qv2 {
    public final androidx.collection.MutableIntSet set = new androidx.collection.MutableIntSet(6);

    public boolean f(int element) {
        return set.remove(element);
    }

    public boolean a(int element) {
        return set.add(element);
    }
}
