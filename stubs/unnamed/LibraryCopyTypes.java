// Stand-ins for library types under renamed names that the first commit's unused library copies
// name only as types, from libraries the survey could not identify: EventPayload
// (TimedEventListener), Event2 (EmptyHandler), mz1 (InstantConvertible), tq3 and pu3
// (RequestMapper), Reference (ReferenceHolder), ScreenAction (OutputHolder), TaggedVariant
// (TagEnumSingleton), e61 and za4 (FlagResetRunnable's holder and its F call); and for
// androidx.lifecycle.LifecycleOwner as ke2 (LocalValueSource is SavedStateRegistryOwner); and
// androidx.emoji2 loader callback types (LoaderCallback, MetadataRepo).
package unnamed;

final class LibraryCopyTypes {
    private LibraryCopyTypes() {
    }
}

interface EventPayload {
}

interface Event2 {
}

interface mz1 {
}

interface tq3 {
}

interface pu3 {
}

interface Reference {
}

interface ScreenAction {
}

abstract class TaggedVariant {
    final byte tag;

    TaggedVariant(byte tag) {
        this.tag = tag;
    }
}

class e61 {
    Object c;
}

interface za4 {
    void F(boolean animated, boolean force);
}

interface ke2 extends LifecycleOwner {
}

/**
 * androidx.emoji2's EmojiCompat.MetadataRepoLoaderCallback (ExecutorShutdownObserver's base, named
 * DebugStrings in the tree, which names kotlinx-serialization's descriptor printer elsewhere) and
 * the MetadataRepo it is handed (named RetryPolicy there, DataStore's init tasks elsewhere).
 */
abstract class LoaderCallback {
    public abstract void onComplete(MetadataRepo repo);

    public abstract void onError(Throwable error);
}

interface MetadataRepo {
}
