// Stand-in for kotlinx.serialization.internal.BooleanArrayBuilder under the obfuscated name kq
// (fields a = buffer, b = position; b(n) = ensureCapacity).
package unnamed;

import java.util.Arrays;

public final class kq extends vl3 {
    public boolean[] a;
    public int b;

    public final void b(int requiredCapacity) {
        if (a.length < requiredCapacity) {
            a = Arrays.copyOf(a, Math.max(requiredCapacity, a.length * 2));
        }
    }

    @Override
    public Object a() {
        return Arrays.copyOf(a, b);
    }

    @Override
    public int d() {
        return b;
    }
}
