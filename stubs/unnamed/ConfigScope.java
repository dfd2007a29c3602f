// Stand-in for a library builder receiver under the renamed name ConfigScope: the merged lambda only casts
// to it (its configuring bodies are empty).
package unnamed;

public final class ConfigScope {
}
