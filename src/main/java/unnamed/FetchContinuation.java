/*
 * Keeps the local state of ApiService.getVerticalStream across suspensions. When resumed, t
 * records the result, sets the top bit of stateBits, and calls getVerticalStream again with this
 * object so that it can carry on.
 */
package unnamed;

public final class FetchContinuation extends af0 {
    public final ApiService delegate;
    public String token;
    public String url;
    public Object result;
    public int index;
    public Object input;
    public ApiService flow;
    public bo0 page;
    public int count;
    public boolean flag;
    public int stateBits;

    @Override
    public final Object t(Object obj) {
        this.input = obj;
        this.stateBits |= Integer.MIN_VALUE;
        return this.delegate.getVerticalStream(null, 0, 0, false, this);
    }

    public FetchContinuation(ApiService apiService, af0 continuation) {
        super(continuation);
        this.delegate = apiService;
    }
}
