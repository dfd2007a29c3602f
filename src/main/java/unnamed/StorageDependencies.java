package unnamed;

/** What the components hand the storage picker besides its context (none of it read yet). */
public interface StorageDependencies {
}
