// Stand-in for coil3's Extras under the obfuscated name l81: its key-to-value map (a).
package unnamed;

public final class l81 {
    public final java.util.Map a;

    public l81(java.util.Map a) {
        this.a = a;
    }
}
