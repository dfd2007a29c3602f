package unnamed;

import android.content.Context;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The two view models that TaggedFunction's kinds 14 and 18 make (Hilt's assisted factories): the
 * tree does not hold them, and nothing makes those kinds. The sources screen's view model in the tree
 * is SourcesViewModel, the player's VideoPlayer (DispatchLambda kind 11); each takes values that the
 * application component does not provide.
 */
final class TaggedFunctionParts {
    private TaggedFunctionParts() {
    }
}

/** An episode's stream sources for a title (kind 14). */
final class StreamSourceEpisodeViewModel {
    StreamSourceEpisodeViewModel(ScreenConfig request, Context context, DelayProvider repository) {
        throw new UnsupportedOperationException("StreamSourceEpisodeViewModel: the tree does not hold its body");
    }
}

/** The playback of a PlaybackRequest (kind 18). */
final class PlaybackViewModel {
    PlaybackViewModel(PlaybackRequest request, Context context, PlaybackState playback, SettingsRepository settings, WatchRepository history,
            CoroutineDispatcher dispatcher) {
        throw new UnsupportedOperationException("PlaybackViewModel: the tree does not hold its body");
    }
}

/**
 * A merged suspend lambda: kind 19 is the effect that TaggedFunction kind 12 launches in a view
 * model's scope, kind 16 DataStoreLoadTask's transform block run on the cached value; their bodies
 * are not in the tree.
 */
final class SuspendBlock implements Function2 {
    SuspendBlock(ScopedViewModel viewModel, Object continuation, byte kind) {
    }

    SuspendBlock(Object block, CachedData data, Object completion, byte kind) {
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        throw new UnsupportedOperationException("SuspendBlock: the tree does not hold its body");
    }
}
