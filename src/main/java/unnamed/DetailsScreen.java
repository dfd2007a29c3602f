/*
 * Builds the items of a lazy list for a details screen. invoke receives a ComposeScope and always
 * adds a header item. When a SessionHolder is present and the ScreenSession has seasons, it then
 * adds a season tab row plus one item per episode of the chosen season. Directors, cast and
 * similar sections follow, each only when its list is non-empty. Every captured value arrives
 * through the constructor and is handed unchanged into per-item lambda objects, so the order of
 * items in the list follows the order of calls in invoke.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public final class DetailsScreen implements ActionHandler {
    /**
     * All captured fields are final and only read in invoke.
     */
    public final SessionHolder $sources;
    public final ScreenSession $playlistIds;
    public final ResourceProvider $shortText;
    public final FetcherOptions $state;
    public final Double $badges;
    public final String $timeText;
    public final StateHolder $title;
    public final ContentLambda $source;
    public final boolean $threadLabel;
    public final ValueProvider $onClose;
    public final ValueProvider $ripple;
    public final VoteUiState $searchGender;
    public final ActionHandler $releaseScope;
    public final SeasonStore $overlay;
    public final ActionHandler $screenModifier;
    public final ActionHandler $tmdbId;

    public DetailsScreen(SessionHolder sessionHolder, ScreenSession screenSession, ResourceProvider resourceProvider, FetcherOptions imageLoader, Double number, String timeText, StateHolder stateHolder, ContentLambda contentLambda, boolean threadLabel, ValueProvider valueProvider, ValueProvider valueProvider2, VoteUiState voteUiState, ActionHandler actionHandler, SeasonStore seasonStore, ActionHandler actionHandler2, ActionHandler actionHandler3) {
        this.$sources = sessionHolder;
        this.$playlistIds = screenSession;
        this.$shortText = resourceProvider;
        this.$state = imageLoader;
        this.$badges = number;
        this.$timeText = timeText;
        this.$title = stateHolder;
        this.$source = contentLambda;
        this.$threadLabel = threadLabel;
        this.$onClose = valueProvider;
        this.$ripple = valueProvider2;
        this.$searchGender = voteUiState;
        this.$releaseScope = actionHandler;
        this.$overlay = seasonStore;
        this.$screenModifier = actionHandler2;
        this.$tmdbId = actionHandler3;
    }

    @Override
    public final Object invoke(Object obj) {
        // The scope arrives as Object; getClass forces a NullPointerException on null before any
        // item is added.
        ComposeScope composeScope = (ComposeScope) obj;
        composeScope.getClass();
        ScreenSession screenSession = this.$playlistIds;
        StateHolder stateHolder = this.$title;
        SessionHolder sessionHolder = this.$sources;
        ContentLambda contentLambda = this.$source;
        // The header captures most fields and is added unconditionally under the key "header".
        HeaderLambda headerLambda = new HeaderLambda(this.$state, screenSession, this.$badges, this.$timeText, stateHolder, sessionHolder, contentLambda, this.$threadLabel, this.$onClose, this.$ripple, this.$searchGender, this.$releaseScope);
        ComposeScope.item(composeScope, "header", new ComposableLambda(308464946, true, headerLambda), 2);
        // The seasons section needs both a session holder and a non-empty season list.
        // screenSession is dereferenced without a null check, so it must be non-null.
        if (sessionHolder != null && !screenSession.seasons.isEmpty()) {
            final List list = screenSession.seasons;
            final SeasonStore seasonStore = this.$overlay;
            // The selected season number is read once, so the tab row and the episode list below
            // agree on the same season.
            final int selectedSeason = seasonStore.getSelectedSeason();
            final SeasonSelectLambda seasonSelectLambda = new SeasonSelectLambda(seasonStore, (byte) 1);
            final EpisodeClickLambda episodeClickLambda = new EpisodeClickLambda(stateHolder, contentLambda, (byte) 8);
            list.getClass();
            // Season matching the stored selection, or the first one
            Iterator iterator = list.iterator();
            Object next;
            // Linear scan: with seasons numbered 1, 2, 3 and selectedSeason 2 it stops at the
            // second; with selectedSeason 5 the iterator runs out and next is null.
            do {
                if (!iterator.hasNext()) {
                    next = null;
                    break;
                }
                next = iterator.next();
            } while (((Season) next).number != selectedSeason);
            final Season found = (Season) next;
            // Falls back to the first season. The list is non-empty here, so a first element
            // exists.
            final Season season = found == null ? (Season) CollectionsUtil.first(list) : found;
            final ResourceProvider resourceProvider = this.$shortText;
            // The tab row gets the full list and the resolved season, so its selection matches the
            // episodes that follow.
            ComposeScope.item(composeScope, "seasons", new ComposableLambda(642508371, true, new SeasonTabsLambda(list, season, resourceProvider, seasonSelectLambda, (byte) 5)), 2);
            final List list2 = season.episodes;
            final EpisodeKeyLambda episodeKeyLambda = new EpisodeKeyLambda((byte) 9);
            // size sets how many episode items are added. The key, content-type and content
            // lambdas all capture the same episode list, so they index it consistently.
            final int size = list2.size();
            final ItemKeyLambda itemKeyLambda = new ItemKeyLambda(episodeKeyLambda, list2, (byte) 10);
            final ContentTypeLambda contentTypeLambda = new ContentTypeLambda(list2, (byte) 5);
            // Each episode row receives the click handler built above from stateHolder and
            // contentLambda.
            final EpisodeItemLambda episodeItemLambda = new EpisodeItemLambda(list2, season, sessionHolder, resourceProvider, episodeClickLambda);
            composeScope.items(size, itemKeyLambda, contentTypeLambda, new ComposableLambda(802480018, true, episodeItemLambda));
        }
        // Directors and cast both use $screenModifier as their handler, while similar uses
        // $tmdbId. The sections are appended in this fixed order after the episodes.
        boolean noDirectors = screenSession.directors.isEmpty();
        final ActionHandler actionHandler = this.$screenModifier;
        if (!noDirectors) {
            ComposeScope.item(composeScope, "directors", new ComposableLambda(-238001532, true, new CreditsSection(screenSession, actionHandler, (byte) 0)), 2);
        }
        if (!screenSession.cast.isEmpty()) {
            ComposeScope.item(composeScope, "cast", new ComposableLambda(856824901, true, new CreditsSection(screenSession, actionHandler, (byte) 1)), 2);
        }
        if (!screenSession.similar.isEmpty()) {
            ComposeScope.item(composeScope, "similar", new ComposableLambda(1951651334, true, new CreditsSection(screenSession, this.$tmdbId, (byte) 2)), 2);
        }
        return kotlin.Unit.INSTANCE;
    }
}
