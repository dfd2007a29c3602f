// Stand-in for ktor's RequestError hook (HttpCallValidator) under the renamed name ReportStream,
// and for ComposeUiNode.Companion and its setters as the details and label lambdas reach them.
package unnamed;

import io.ktor.client.plugins.RequestError;
import io.ktor.client.plugins.api.ClientHook;

public final class ReportStream {
    /** The setters under the settings panel's names. */
    static final Setter setModifier = ReportStep.SetModifier::invoke;
    static final Setter setCompositeKeyHash = ReportStep.SetKeyHash::invoke;
    static final Setter setLocals = ReportStep.SetLocalMap::invoke;
    static final Setter setMeasurePolicy = ReportStep.SetMeasurePolicy::invoke;

    public static final ClientHook REQUEST_ERROR = RequestError.INSTANCE;

    /** ComposeUiNode's setters under the names CreditsSection reads them by. */
    public static final NodeSetter measurePolicySetter = ReportStep.SetMeasurePolicy;
    public static final NodeSetter localsSetter = ReportStep.SetLocalMap;
    public static final NodeSetter keyHashSetter = ReportStep.SetKeyHash;
    public static final NodeSetter modifierSetter = ReportStep.SetModifier;

    /** ComposeUiNode.Companion, as ActionLambda reaches it. */
    public static final ReportStep COMPANION = new ReportStep(null, null, null, (byte) 0);

    private ReportStream() {
    }
}
