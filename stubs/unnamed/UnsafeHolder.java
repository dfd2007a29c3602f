// Stand-in for the sun.misc.Unsafe instance that library internals read fields through, under the
// renamed name UnsafeHolder (fields UNSAFE and unsafe).
package unnamed;

import java.lang.reflect.Field;
import sun.misc.Unsafe;

public class UnsafeHolder {
    public static final Unsafe UNSAFE;
    public static final Unsafe unsafe;

    static {
        try {
            Field field = Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            UNSAFE = (Unsafe) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
        unsafe = UNSAFE;
    }
}
