// Stand-in for an entry provider's key and content pair (renamed KeyedProvider).
package unnamed;

public interface KeyedProvider {
    ActionHandler getKey();

    ActionHandler getValue();
}
