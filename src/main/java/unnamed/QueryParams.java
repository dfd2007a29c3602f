/*
 * Groups a request, a coroutine scope and a ReportConfig callback. count is the only mutable field
 * and starts null.
 */
package unnamed;

public final class QueryParams {
    public final Request request;
    public Integer count;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final ReportConfig callback;

    public QueryParams(Request requestInfo, kotlinx.coroutines.CoroutineScope coroutineScope, ReportConfig reportListener) {
        this.request = requestInfo;
        this.scope = coroutineScope;
        this.callback = reportListener;
    }
}
