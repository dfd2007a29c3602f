// Stand-in for kotlin.jvm.internal.Reflection under the renamed name es3: a gives a class's
// KClass, c its KType.
package unnamed;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.reflect.KType;

public final class es3 {
    public static KClass a(Class type) {
        return Reflection.getOrCreateKotlinClass(type);
    }

    public static KType c(Class type) {
        return Reflection.typeOf(type);
    }
}
