// Stand-in for ktor's transformResponseBody hook (TransformResponseBodyHook) under the renamed name
// BodyHooks.
package unnamed;

import io.ktor.client.plugins.api.ClientHook;
import io.ktor.client.plugins.api.TransformResponseBodyHook;

public final class BodyHooks {
    public static final ClientHook TRANSFORM_RESPONSE_BODY = TransformResponseBodyHook.INSTANCE;

    private BodyHooks() {
    }
}
