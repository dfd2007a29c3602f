// Stand-in for kotlin.LazyKt (lazy(mode, initializer)) under the renamed name LazyFactory, whose
// callers name it lazy or create; getJavaClass is kotlin.jvm.JvmClassMappingKt's KClass.java.
package unnamed;

import kotlin.LazyKt;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;

public final class LazyFactory {
    public static LazyValue lazy(LazyMode mode, Function0 initializer) {
        return LazyKt.lazy(mode.mode, initializer)::getValue;
    }

    public static Class getJavaClass(kotlin.reflect.KClass type) {
        return JvmClassMappingKt.getJavaClass(type);
    }

    public static LazyValue create(LazyMode mode, Function0 initializer) {
        return lazy(mode, initializer);
    }

    /** CompositionLocalProvider(values, content): content composed with the values provided. */
    public static void provideAll(ProvidedLocal[] values, Object content, Composer composer, int changed) {
        composer.startProviders(values);
        ((kotlin.jvm.functions.Function2) content).invoke(composer, (changed >> 3) & 14);
        composer.endProviders();
    }

    /** Also IntSize.toSize under the same renamed name (MultiplexFunction kind 13). */
    public static long toSize(long intSize) {
        throw new UnsupportedOperationException("IntSize.toSize: the tree does not hold its body");
    }
}
