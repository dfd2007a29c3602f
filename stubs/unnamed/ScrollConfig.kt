// Stand-in for androidx.compose.foundation.gestures.ScrollConfig, passed along only.
package unnamed

interface ScrollConfig
