// Stand-in for the suspend lambdas merged under the renamed name ChannelBlock, as far as the library
// code calls them. Kind 8: ChannelFlow's producer body, which collects the flow into the producer.
package unnamed;

public final class ChannelBlock implements Function2 {
    public final Object owner;
    public final byte kind;

    public ChannelBlock(Object owner, kotlin.coroutines.Continuation completion, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    /** (producer, continuation): the body's result, or COROUTINE_SUSPENDED. */
    @Override
    public Object invoke(Object producer, Object continuation) {
        return ((ChannelFlow) owner).collectTo((VideoSource) producer, ContinuationAdapter.asContinuation((kotlin.coroutines.Continuation) continuation));
    }
}
