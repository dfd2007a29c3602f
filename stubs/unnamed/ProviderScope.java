// Stand-in for the type of LazyGridInterval's item content (ProviderPair's scope; a type only here).
package unnamed;

public interface ProviderScope {
}
