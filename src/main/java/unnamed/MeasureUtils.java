/*
 * Creates the shared Empty spec and DefaultStyle once at class load, computes a non-negative
 * offset along a style's orientation, and builds an ap0 state whose Producer is recreated only
 * when the scope reports a change.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public abstract class MeasureUtils {

    public static final MeasureStyle DefaultStyle;
    public static final NoneSpec Empty;

    static {
        Empty = new NoneSpec((byte) 0);
        e94 modifier = e94.h;
        Spacing align = new Spacing((byte) 2);
        bw hArrangement = CoroutineUtils.wrap(b31.a);
        long packed = zc0.b(0, 0, 0, 0, 15);
        DefaultStyle = new MeasureStyle(0, 0, 0, e63.Horizontal, 0, 0, 0, modifier, align, hArrangement, Empty, packed);
    }

    public static final long computeOffset(MeasureStyle style, int index) {
        int gap = style.gap;
        // With index 3, size 10, gap 2, offset 5 and padding 4 this gives 3 * 12 - 5 + 4 - 2 = 33;
        // the index product is computed in long.
        long offset = ((long) index * (style.size + gap)) + (-style.offset) + style.padding - gap;
        e63 orientation = style.orientation;
        long pack = style.measuredSize();
        // Horizontal takes the high 32 bits of the packed size, and any other orientation takes
        // the low 32.
        int measuredSize = (int) (orientation == e63.Horizontal ? pack >> 32 : pack & 4294967295L);
        long clamped = RangeUtils.clamp(0, 0, measuredSize);
        long adjusted = offset - (measuredSize - clamped);
        return adjusted >= 0 ? adjusted : 0;
    }

    public static final ap0 rememberMeasurer(ValueProvider value, qi scope) {
        Object[] elements = new Object[0];
        mz3 saver = ap0.G;
        // The non-short-circuit | makes all three scope checks run on every call.
        boolean changed = scope.d(0) | scope.c(0.0f) | scope.f(value);
        Object result = scope.L();
        if (changed || result == na0.a) {
            result = new Producer(value, (byte) 5);
            scope.i0(result);
        }
        ap0 state = (ap0) ComposableUtils.create(elements, saver, (Function0) result, scope, 0);
        state.F.setValue(value);
        return state;
    }
}
