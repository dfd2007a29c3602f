package unnamed

/** The key a TV channel is cached under; Clamp.keyOf makes it. */
class ChannelKey
