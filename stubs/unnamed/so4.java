// Stand-in for a layout's coordinates under the obfuscated name so4: G is its size (width in the
// high 32 bits, height in the low).
package unnamed;

public class so4 implements ej3 {
    public long G;
}
