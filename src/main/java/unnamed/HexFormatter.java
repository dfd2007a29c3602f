package unnamed;

import kotlin.jvm.functions.Function0;
import kotlinx.serialization.json.Json;

/**
 * Several small lambdas in one class; kind picks the body. Kind 3 gives the Json format the
 * source cache reads and writes with.
 */
public final class HexFormatter implements Function0<Object> {
    public final byte kind;

    public HexFormatter(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 3:
                return Json.Default;
            default:
                throw new UnsupportedOperationException("HexFormatter kind " + kind + " is not in the build yet");
        }
    }
}
