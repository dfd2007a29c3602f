// Stand-in for ktor's HttpCallValidatorConfig (final in ktor, so wrapped) under the renamed name
// ValidatorConfig: the validators, the error handlers as suspend (cause, request) functions, and
// expectSuccess, read from the ktor configuration that the client's install blocks filled.
package unnamed;

import io.ktor.client.plugins.ExceptionHandlerWrapper;
import io.ktor.client.plugins.HttpCallValidatorConfig;
import io.ktor.client.plugins.RequestExceptionHandlerWrapper;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ValidatorConfig {
    public final List validators;
    public final List errorHandlers;
    public final boolean expectSuccess;

    public ValidatorConfig(HttpCallValidatorConfig config) {
        this.validators = config.getResponseValidators$ktor_client_core();
        this.errorHandlers = new ArrayList();
        for (Object wrapper : config.getResponseExceptionHandlers$ktor_client_core()) {
            if (wrapper instanceof RequestExceptionHandlerWrapper) {
                errorHandlers.add(((RequestExceptionHandlerWrapper) wrapper).getHandler());
            } else {
                Function2 handler = ((ExceptionHandlerWrapper) wrapper).getHandler();
                // The continuation is handed straight on, so the handler may suspend.
                errorHandlers.add((Function3) (cause, request, continuation) -> handler.invoke(cause, continuation));
            }
        }
        this.expectSuccess = config.getExpectSuccess$ktor_client_core();
    }
}
