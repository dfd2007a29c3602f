// Stand-in for kotlinx.serialization.internal.PrimitiveArrayBuilder under the obfuscated name vl3
// (a = build, d = position).
package unnamed;

public abstract class vl3 {
    public abstract Object a();

    public abstract int d();
}
