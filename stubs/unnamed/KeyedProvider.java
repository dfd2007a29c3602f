// Stand-in for androidx.compose.foundation.lazy.layout.LazyLayoutIntervalContent.Interval (renamed
// KeyedProvider): its key and type functions.
package unnamed;

public interface KeyedProvider {
    ActionHandler getKey();

    ActionHandler getValue();
}
