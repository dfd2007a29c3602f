// Stand-in for the lazy-layout item animation node (obfuscated j92): fade-in, placement and
// fade-out specs (x, y, z) that LazyLayoutAnimateItemElement sets.
package unnamed;

public final class j92 extends zs2 {
    public ki4 x;
    public ki4 y;
    public ki4 z;
}
