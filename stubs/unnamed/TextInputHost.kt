// Stand-in for androidx.compose.ui.text.input.TextInputService as the text-input session keeps it
// (renamed TextInputHost), passed along only.
package unnamed

interface TextInputHost
