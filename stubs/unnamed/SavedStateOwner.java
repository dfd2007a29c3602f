// Stand-in for the saved-state owner whose default extras DestinationViewModelOwner starts from
// (renamed SavedStateOwner; ComposeActivity's getDefaultViewModelCreationExtras has this form).
package unnamed;

public interface SavedStateOwner {
    ExtrasBundle getDefaultViewModelCreationExtras();
}
