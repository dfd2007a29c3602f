// Stand-in for ktor's HttpStatusCode.isSuccess() under the renamed name HttpStatusChecks.
package unnamed;

import io.ktor.http.HttpStatusCode;
import io.ktor.http.HttpStatusCodeKt;

public final class HttpStatusChecks {
    public static boolean isSuccess(HttpStatusCode status) {
        return HttpStatusCodeKt.isSuccess(status);
    }
}
