// Stand-in for the SetupRequest handler of ktor's HttpCallValidator under the renamed name
// SetupLambda: a request that set no expectSuccess of its own takes the plugin's. It never
// suspends, so it is written as the plain function (request, continuation) -> Unit.
package unnamed;

import io.ktor.client.plugins.HttpCallValidatorKt;
import io.ktor.client.request.HttpRequestBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SetupLambda implements Function2<Object, Object, Object> {
    public final boolean expectSuccess;
    public final byte kind;

    public SetupLambda(boolean expectSuccess, Object completion, byte kind) {
        this.expectSuccess = expectSuccess;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object request, Object continuation) {
        ((HttpRequestBuilder) request).getAttributes().computeIfAbsent(HttpCallValidatorKt.getExpectSuccessAttributeKey(), () -> expectSuccess);
        return Unit.INSTANCE;
    }
}
