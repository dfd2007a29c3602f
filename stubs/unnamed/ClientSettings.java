// Stand-in for the configuration of an unidentified ktor client plugin (the default branch of
// ActionDispatcher) under the renamed name ClientSettings; the body only checks it is there.
package unnamed;

public final class ClientSettings {
}
