// Stand-in for coil3's NetworkHeaders under the obfuscated name o03: its header map (a).
package unnamed;

public final class o03 {
    public final java.util.Map a;

    public o03(java.util.Map a) {
        this.a = a;
    }
}
