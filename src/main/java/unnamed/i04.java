/*
 * Pairs providers for a scroll value and its maximum; toString reads both when called and always
 * reports reverseScrolling as false.
 */
package unnamed;

public final class i04 {

    public final ValueProvider value;
    public final ValueProvider maxValue;

    public i04(ValueProvider value, ValueProvider maxValue) {
        this.value = value;
        this.maxValue = maxValue;
    }

    @Override
    public final String toString() {
        return "ScrollAxisRange(value=" + value.get() + ", maxValue=" + maxValue.get() + ", reverseScrolling=false)";
    }
}
