// Stand-in for kotlinx.coroutines.channels.ProducerCoroutine (the coroutine behind produce) under
// the renamed name VideoSource: a library ChannelCoroutine that closes its channel when it
// completes, or closes it with the cause when it fails.
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import kotlin.Unit;
import kotlinx.coroutines.channels.ChannelCoroutine;
import kotlinx.coroutines.channels.ProducerScope;

public class VideoSource extends ChannelCoroutine<Object> implements ProducerScope<Object> {
    public VideoSource(CoroutineContext parentContext, ChannelBuffer channel) {
        super(parentContext, channel.channel, true, true);
    }

    @Override
    protected void onCompleted(Unit value) {
        get_channel().close(null);
    }

    @Override
    protected void onCancelled(Throwable cause, boolean handled) {
        boolean processed = get_channel().close(cause);
        if (!processed && !handled) {
            CoroutineExceptionHandlerKt.handleCoroutineException(getContext(), cause);
        }
    }
}
