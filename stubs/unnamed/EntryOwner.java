// Stand-in for a navigation entry's view-model owner (renamed EntryOwner): its destination and its
// default creation extras.
package unnamed;

public interface EntryOwner {
    NavDestination getDestination();

    MutableCreationExtras getDefaultViewModelCreationExtras();
}
