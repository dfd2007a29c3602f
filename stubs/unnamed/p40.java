// Stand-in for Compose's DrawContext under the obfuscated name p40 (z = a save token, p = canvas
// with l = save, b = transform). Called members only.
package unnamed;

public abstract class p40 {
    public Object b;

    public abstract long z();

    public abstract Canvas p();

    public interface Canvas {
        void l();
    }
}
