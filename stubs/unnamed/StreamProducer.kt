// Stand-in for kotlinx.coroutines.channels.ProducerScope under the renamed name StreamProducer: the
// scope of the channelFlow that an addon stream's messages are sent into (channel).
package unnamed

import kotlinx.coroutines.channels.ProducerScope

typealias StreamProducer = ProducerScope<AddonMessage>
