/*
 * Base request whose constructor copies its arguments into final fields, wraps the config in a new
 * RequestWrapper and stamps each instance with a serial id.
 */
package unnamed;

public abstract class AbstractRequest implements RequestApi {
    public final byte flags;
    public final TrackFormat listener;
    public final int retryCount;
    public final long serialId;
    public final RequestSource source;
    public final long startMillis;
    public final long timeoutMillis;
    public final RequestWrapper requestWrapper;
    public final Object payload;

    public AbstractRequest(RequestConfig requestConfig, RequestSource requestSource, int flags, TrackFormat trackFormat, int retryCount, Object payload, long startMillis, long timeoutMillis, String label) {
        this.requestWrapper = new RequestWrapper(requestConfig);
        this.source = requestSource;
        // Narrowed to a byte, so only the low eight bits survive: 0x1FF is stored as -1.
        this.flags = (byte) flags;
        this.listener = trackFormat;
        this.retryCount = retryCount;
        this.payload = payload;
        this.startMillis = startMillis;
        this.timeoutMillis = timeoutMillis;
        // getAndIncrement on the shared counter hands out ids in construction order across all
        // requests.
        this.serialId = SerialGenerator.counter.getAndIncrement();
    }
}
