// Stand-in for kotlin.jvm.internal.Intrinsics under the renamed name ObjectsUtil.
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public class ObjectsUtil {
    /** The ad banner slot's button contents (BannerSlotContent); their composables are not in the tree. */
    public static final Object fallbackButtonContent = null;
    public static final Object bannerButtonContent = null;

    public static boolean equal(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }

    public static boolean areEqual(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }

    public static boolean equals(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }

    public static boolean i(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }

    public static int compare(int a, int b) {
        return Intrinsics.compare(a, b);
    }

    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static void throwUninitializedProperty(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /** Modifier.aspectRatio: kept, not measured. */
    public static UiModifier aspectRatio(UiModifier modifier, float ratio) {
        return modifier;
    }

    /** The plain Modifier (the companion) that a composable's default argument stands for. */
    public static UiModifier defaultModifier() {
        return ModifierCompanion.INSTANCE;
    }
}
