// Stand-in for a Compose UI companion of keys under the obfuscated name et1: P is DrawingNode's traverse key.
package unnamed;

public final class et1 {
    /** ComposeUiNode's setters: s modifier, t locals, u measure policy, v the compound key hash. */
    public static final ea0 s = ReportStep.SetModifier::invoke;
    public static final ea0 t = ReportStep.SetLocalMap::invoke;
    public static final ea0 u = ReportStep.SetMeasurePolicy::invoke;
    public static final ea0 v = ReportStep.SetKeyHash::invoke;

    public static final Object P = new Object();
}
