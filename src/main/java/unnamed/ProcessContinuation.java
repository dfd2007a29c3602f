/*
 * Keeps the state of PingClient.sendRequest across suspension; t stores the result, sets the top
 * bit of stateBits, and calls sendRequest again with this object.
 */
package unnamed;

public final class ProcessContinuation extends af0 {
    public long offset;
    public final PingClient delegate;
    public Object value;
    public int stateBits;

    @Override
    public final Object t(Object obj) {
        this.value = obj;
        this.stateBits |= Integer.MIN_VALUE;
        return this.delegate.sendRequest(null, null, 0L, 0, this);
    }

    public ProcessContinuation(PingClient pingClient, af0 continuation) {
        super(continuation);
        this.delegate = pingClient;
    }
}
