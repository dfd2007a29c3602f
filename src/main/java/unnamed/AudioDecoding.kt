package unnamed

/** A player setting stored by its constant name; its constants come with the settings screen. */
enum class AudioDecoding
