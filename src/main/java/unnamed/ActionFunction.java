/*
 * Runs one of several actions on the value from the shared ValueProvider, chosen by the mode byte
 * fixed at construction. Most modes return s85.a. Mode 6 returns the provider's value as a Float,
 * and mode 7 returns it cast to y23. The argument's type depends on the mode: a FloatSink, a
 * Scope, a Float or a Boolean.
 */
package unnamed;

public final class ActionFunction implements ActionHandler {
    public final byte mode;
    public final ValueProvider callback;

    public ActionFunction(ValueProvider valueProvider, byte b) {
        this.mode = b;
        this.callback = valueProvider;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = this.mode;
        kotlin.Unit unit = s85.a;
        ValueProvider valueProvider = this.callback;
        switch (b) {
            // The provider must yield a Number here; its float value goes to the sink.
            case 0:
                ((FloatSink) obj).accept(((Number) valueProvider.get()).floatValue());
                return unit;
            case 1:
                valueProvider.get();
                return unit;
            case 2:
                ((Scope) obj).set(Keys.flowListKey, ListFactory.listOf(new Flow2(new Producer(valueProvider, (byte) 2))));
                return unit;
            case 3:
                valueProvider.get();
                return unit;
            case 4:
                valueProvider.get();
                return unit;
            case 5:
                Scope scope = (Scope) obj;
                Object obj2 = valueProvider.get();
                // A NaN value is turned into null and then into 0.0f below, so NaN starts the
                // animation at 0 within the fixed 0 to 1 range.
                Float value = (Float) (Float.isNaN(((Number) obj2).floatValue()) ? null : obj2);
                Attributes.animate(scope, new Animation(value != null ? value.floatValue() : 0.0f, new Range(0.0f, 1.0f), 0));
                return unit;
            case 6:
                ((Float) obj).floatValue();
                return Float.valueOf(((Number) valueProvider.get()).floatValue());
            case 7:
                return (y23) valueProvider.get();
            // Any mode above 7 lands here; the argument must still be a Boolean or the cast
            // throws.
            default:
                ((Boolean) obj).booleanValue();
                valueProvider.get();
                return unit;
        }
    }
}
