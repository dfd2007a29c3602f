// Stand-in for kotlinx.coroutines.channels.ChannelKt.Channel (with the $default argument mask)
// under the renamed name ChannelFactory.
package unnamed;

import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;

public final class ChannelFactory {
    private ChannelFactory() {
    }

    /**
     * Channel(capacity, onBufferOverflow); mask bit 1 takes the default capacity (rendezvous), bit
     * 2 the default overflow (SUSPEND), bit 4 no undelivered-element handler.
     */
    public static ChannelBuffer create(int capacity, int mask, Strategy onBufferOverflow) {
        if ((mask & 1) != 0) {
            capacity = Channel.RENDEZVOUS;
        }
        if ((mask & 2) != 0) {
            onBufferOverflow = Strategy.SUSPEND;
        }
        return new ChannelBuffer(ChannelKt.Channel(capacity, onBufferOverflow.overflow(), null));
    }
}
