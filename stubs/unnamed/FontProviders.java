// Stand-in for kotlin.jvm.internal.TypeIntrinsics (the arity check before a function cast) under
// the renamed name FontProviders.
package unnamed;

import kotlin.jvm.internal.TypeIntrinsics;

public final class FontProviders {
    private FontProviders() {
    }

    /** Throws ClassCastException unless function is a function of the given arity. */
    public static Object checkArity(int arity, Object function) {
        return TypeIntrinsics.beforeCheckcastToFunctionOfArity(function, arity);
    }
}
