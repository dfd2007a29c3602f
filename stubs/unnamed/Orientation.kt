// Stand-in for androidx.compose.foundation.gestures.Orientation.
package unnamed

enum class Orientation { Vertical, Horizontal }
