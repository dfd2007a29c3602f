// Stand-in for the scope type that ProviderPair carries (a type only here).
package unnamed;

public interface ProviderScope {
}
