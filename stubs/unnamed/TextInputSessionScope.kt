// Stand-in for androidx.compose.ui.platform.PlatformTextInputSessionScope (renamed), a type only.
package unnamed

interface TextInputSessionScope
