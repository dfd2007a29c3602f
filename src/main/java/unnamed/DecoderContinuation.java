/*
 * Holds the state of a suspended decode call. Resuming stores the result, sets the sign bit of
 * resultState, and re-enters CoroutineBuilders2.decode with this continuation.
 */
package unnamed;

import java.nio.charset.CharsetDecoder;

public final class DecoderContinuation extends ContinuationImpl {
    public CharsetDecoder decoder;
    public Object result;
    public int resultState;

    public DecoderContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultState |= Integer.MIN_VALUE;
        return CoroutineBuilders2.decode(null, null, this);
    }
}
