// Stand-in for kotlinx.coroutines.channels.Channel under the renamed name ChannelBuffer: it carries
// the library's channel that ChannelFactory made, to the producer coroutine that owns it.
package unnamed;

import kotlinx.coroutines.channels.Channel;

public final class ChannelBuffer {
    public final Channel<Object> channel;

    public ChannelBuffer(Channel<Object> channel) {
        this.channel = channel;
    }
}
