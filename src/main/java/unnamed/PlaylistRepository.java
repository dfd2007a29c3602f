/*
 * Builds playlist requests against ApiService and cached lookups through SourceCache.
 * fetchPlaylist makes a cache key from the id and two optional numbers, puts the device prefix in
 * front, and runs the cache coroutine on the shared worker context. buildPlaylist turns a screen
 * session into a PlaylistQuery over a fixed set of providers and wraps the import coroutine in an
 * l10.
 */
package unnamed;

import java.util.Optional;
import java.util.Set;

public final class PlaylistRepository {
    public final SourceCache cache;
    public final String keyPrefix;
    public final ApiService source;

    public PlaylistRepository(ApiService apiService, SourceCache sourceCache, Optional<DeviceInfo> optional) {
        apiService.getClass();
        sourceCache.getClass();
        optional.getClass();
        this.source = apiService;
        this.cache = sourceCache;
        // The prefix is "phone-torrents-v1|" only when a DeviceInfo is present; otherwise it is
        // empty, which keeps the two key spaces apart.
        this.keyPrefix = ((DeviceInfo) optional.orElse(null)) != null ? "phone-torrents-v1|" : "";
    }

    public final Object fetchPlaylist(long j, Integer num, Integer num2, kotlin.coroutines.Continuation continuation) {
        // Null numbers become 0; for id 42, num null and num2 3, the key is "42|0|3".
        String key = j + "|" + (num != null ? num.intValue() : 0) + "|" + (num2 != null ? num2.intValue() : 0);
        String prefixedKey = this.keyPrefix.concat(key);
        SourceCache sourceCache = this.cache;
        sourceCache.getClass();
        ExecutionContext primaryContext = ExecutionContexts.primary;
        return ContextSwitch.runIn(WorkerContexts.shared, new AppCoroutine(sourceCache, prefixedKey, null, (byte) 20), continuation);
    }

    public final l10 buildPlaylist(ScreenSession wrapper, Integer num, Integer num2, boolean z) {
        wrapper.getClass();
        SessionData screenSession = wrapper.data;
        SectionRequest contentType = screenSession.section;
        String contentSlug = screenSession.slug;
        String title = screenSession.title;
        Integer episode = wrapper.episode;
        // An episode on the wrapper takes precedence over the session's own episode.
        if (episode == null) {
            episode = screenSession.episode;
        }
        String isoCode = screenSession.locale;
        Long l = screenSession.id;
        // The two numbers are kept only for the SERIES section; every other section queries
        // without them.
        if (screenSession.section != SectionRequest.SERIES) {
            num = null;
        }
        if (screenSession.section != SectionRequest.SERIES) {
            num2 = null;
        }
        // The query always covers these five provider ids.
        Set<String> providerIds = ArrayJoiner.toSet(new String[]{"zetflix-playlist", "videoseed-playlist", "hdvb-playlist", "collaps-page", "vixsrc-english"});
        PlaylistQuery playlistQuery = new PlaylistQuery(contentType, contentSlug, title, episode, isoCode, l, num, num2, providerIds);
        ApiService apiService = this.source;
        apiService.getClass();
        ImportMediaCoroutine importMediaCoroutine = new ImportMediaCoroutine(apiService, playlistQuery, z, null);
        return new l10(importMediaCoroutine, EmptyCoroutine.INSTANCE, -2, Strategy.SUSPEND);
    }
}
