// Stand-in for ktor's HttpStatusCode constants under the renamed name HttpStatus: the real codes.
package unnamed;

import io.ktor.http.HttpStatusCode;

public final class HttpStatus {
    public static final HttpStatusCode PARTIAL_CONTENT = HttpStatusCode.Companion.getPartialContent();
    public static final HttpStatusCode RANGE_NOT_SATISFIABLE = HttpStatusCode.Companion.getRequestedRangeNotSatisfiable();
}
