// Stand-in for compose-ui's PlatformTextInputMethodRequest (renamed ScopeCollector), passed along only.
package unnamed

interface ScopeCollector
