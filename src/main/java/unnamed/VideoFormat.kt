package unnamed

/** A player setting stored by its constant name; its other constants come with the settings screen. */
enum class VideoFormat { MEDIUM }
