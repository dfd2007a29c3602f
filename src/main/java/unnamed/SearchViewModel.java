/*
 * Search screen state is kept in a MutableStateHolder and exposed read-only as state; every change
 * goes through a compareAndSet retry loop, so it applies to the latest value. search stores the
 * query with a filter chosen from its text, its category or the saved defaultFilter. restartSearch
 * then cancels the running page job, resets the results and calls launchPageLoad, which flags
 * loading and starts a PendingSearch coroutine. applyFilter swaps the filter only for text
 * queries. The constructor starts two coroutines in viewModelScope.
 */
package unnamed;

public final class SearchViewModel extends BaseViewModel {
    public final DelayProvider repository;
    public final SettingsRepository navigator;
    public final MutableStateHolder stateFlow;
    public final ObservableState state;
    public SettingsValue defaultFilter;
    public boolean cleared;
    public ErrorLoggingHandler loadJob;

    public SearchViewModel(DelayProvider repository, SettingsRepository navigator) {
        super();
        repository.getClass();
        navigator.getClass();
        this.repository = repository;
        this.navigator = navigator;
        // The initial state has a null query and NoItems, so launchPageLoad returns early until
        // search stores a query.
        this.stateFlow = StateFlowDefaults.create(new SearchState(null, new SearchFilter(null, null, null, false, null, null, 511), null, NoItems.INSTANCE, 0, 1, false, null));
        this.state = FlowViews.asStateFlow(this.stateFlow);
        CoroutineBuilders.launch(LayoutIdUtil.viewModelScope(this), null, null, new FlowSink2(this, null, (byte) 19), 3);
        CoroutineBuilders.launch(LayoutIdUtil.viewModelScope(this), null, null, new PageLoad(this, null, (byte) 16), 3);
    }

    // Builds the filter for a query without text from the saved settings
    public static SearchFilter buildQuery(SearchQuery searchQuery, SettingsValue settingsValue) {
        // A text query ignores the settings and gets a POPULAR-sorted filter carrying the text.
        String str = searchQuery.text;
        if (str != null) {
            return new SearchFilter(null, null, RatingSource.POPULAR, false, str, null, 287);
        }
        RangeSetting range = settingsValue.range;
        Integer num = range.min;
        Integer num2 = range.max;
        RatingSource ratingSource = settingsValue.sort;
        boolean zHasSeenHelp = settingsValue.hasSeenHelp;
        GenreFilter genreFilter2 = new GenreFilter(3, null);
        GenreFilter exclusionGenres = new GenreFilter(3, null);
        // 0x193 has none of bits 4, 8, 0x20 or 0x40 set, so these overrides never fire and the
        // settings' range, sort and help flag pass on unchanged.
        if ((0x193 & 4) != 0) {
            num = null;
        }
        if ((0x193 & 8) != 0) {
            num2 = null;
        }
        if ((0x193 & 0x20) != 0) {
            ratingSource = RatingSource.RATING_IMDB;
        }
        if ((0x193 & 0x40) != 0) {
            zHasSeenHelp = true;
        }
        ratingSource.getClass();
        GenreFilter genreFilter = settingsValue.includedGenres;
        GenreFilter excludedGenres = settingsValue.excludedGenres;
        // 0x1fc lacks bits 1 and 2 but has 4, 8, 0x20 and 0x40, so the filter gets the saved
        // included and excluded genres, min, max, sort and help flag.
        if ((1 & 0x1fc) == 0) {
            genreFilter2 = genreFilter;
        }
        if ((0x1fc & 2) == 0) {
            exclusionGenres = excludedGenres;
        }
        Integer minValue = (0x1fc & 4) != 0 ? num : null;
        Integer maxValue = (0x1fc & 8) != 0 ? num2 : null;
        if ((0x1fc & 0x20) == 0) {
            ratingSource = null;
        }
        boolean z = (0x1fc & 0x40) == 0 ? false : zHasSeenHelp;
        genreFilter2.getClass();
        exclusionGenres.getClass();
        // A null saved sort throws here.
        ratingSource.getClass();
        return new SearchFilter(genreFilter2, exclusionGenres, minValue, maxValue, ratingSource, z, null, null);
    }

    public final void launchPageLoad() {
        MutableStateHolder stateFlow = this.stateFlow;
        SearchState value2 = (SearchState) stateFlow.getValue();
        SearchQuery searchQuery = value2.query;
        // Loads only when a query is set, no load is in flight and page is still below lastPage.
        if (searchQuery != null && !value2.loading && value2.page < value2.lastPage) {
            Object value;
            // Loading is flagged in the same update that passed the guard, so a later call fails
            // the !loading check.
            while (!stateFlow.compareAndSet(value = stateFlow.getValue(), SearchState.copy((SearchState) value, null, null, null, null, 0, 0, true, null, 63))) {
            }
            // PendingSearch receives the query and the state read before loading was set; its job
            // is kept in loadJob so restartSearch can cancel it.
            this.loadJob = CoroutineBuilders.launch(LayoutIdUtil.viewModelScope(this), null, null, new PendingSearch(this, searchQuery, value2, null, (byte) 3), 3);
        }
    }

    public final void restartSearch() {
        this.cleared = true;
        MutableStateHolder stateFlow = this.stateFlow;
        // With no result yet, the FlowSink2 coroutine that the constructor started is launched
        // again.
        if (((SearchState) stateFlow.getValue()).result == null) {
            CoroutineBuilders.launch(LayoutIdUtil.viewModelScope(this), null, null, new FlowSink2(this, null, (byte) 19), 3);
        }
        CancellableJob job = this.loadJob;
        // Cancels the previous page job so it doesn't keep running beside the load started below.
        if (job != null) {
            job.cancel(null);
        }
        Object value;
        // Resets the items to NoItems and clears loading, so launchPageLoad's guard passes for the
        // new query.
        while (!stateFlow.compareAndSet(value = stateFlow.getValue(), SearchState.copy((SearchState) value, null, null, null, NoItems.INSTANCE, 0, 1, false, null, 7))) {
        }
        launchPageLoad();
    }

    public final boolean applyFilter(SearchFilter searchFilter) {
        MutableStateHolder stateFlow = this.stateFlow;
        SearchQuery searchQuery = ((SearchState) stateFlow.getValue()).query;
        // Only a query with text accepts a filter; otherwise the method returns false and nothing
        // changes.
        if ((searchQuery != null ? searchQuery.text : null) == null) {
            return false;
        }
        // An equal filter returns true without restarting.
        if (!searchFilter.equals(((SearchState) stateFlow.getValue()).filter)) {
            while (true) {
                Object value = stateFlow.getValue();
                SearchState searchStateCopy = SearchState.copy((SearchState) value, null, searchFilter, null, null, 0, 0, false, null, 253);
                if (stateFlow.compareAndSet(value, searchStateCopy)) {
                    restartSearch();
                    return true;
                }
            }
        }
        return true;
    }

    public final void search(SearchQuery searchQuery) {
        String str = searchQuery.text;
        MutableStateHolder stateFlow = this.stateFlow;
        // Repeating the current query is a no-op.
        if (searchQuery.equals(((SearchState) stateFlow.getValue()).query)) {
            return;
        }
        SettingsValue settingsValue = this.defaultFilter;
        RatingSource ratingSource = RatingSource.POPULAR;
        // For example, text "abc" stores a POPULAR filter carrying "abc" and restarts the search.
        if (str != null) {
            Object value;
            SearchFilter searchFilter;
            do {
                value = stateFlow.getValue();
                searchFilter = new SearchFilter(null, null, ratingSource, false, str, null, 287);
            } while (!stateFlow.compareAndSet(value, SearchState.copy((SearchState) value, searchQuery, searchFilter, null, null, 0, 0, false, null, 252)));
            restartSearch();
            return;
        }
        if (searchQuery.category != null) {
            SearchState value2 = (SearchState) stateFlow.getValue();
            SearchQuery searchQuery2 = value2.query;
            // The sort carries over only from a previous category query. Category x sorted by
            // RATING_IMDB followed by category y keeps RATING_IMDB, while a previous text query
            // gives POPULAR.
            RatingSource ratingSource2 = (searchQuery2 != null ? searchQuery2.category : null) != null ? value2.filter.sort : ratingSource;
            Object value3;
            String category;
            String text;
            do {
                value3 = stateFlow.getValue();
                category = searchQuery.category;
                text = searchQuery.text;
            } while (!stateFlow.compareAndSet(value3, SearchState.copy((SearchState) value3, searchQuery, new SearchFilter(null, null, ratingSource2, true, text, category, 31), null, null, 0, 0, false, null, 252)));
            restartSearch();
            return;
        }
        // Without text or category, the saved defaultFilter builds the filter through buildQuery's
        // settings path.
        if (settingsValue != null) {
            Object value5;
            while (!stateFlow.compareAndSet(value5 = stateFlow.getValue(), SearchState.copy((SearchState) value5, searchQuery, buildQuery(searchQuery, settingsValue), null, null, 0, 0, false, null, 252))) {
            }
            restartSearch();
            return;
        }
        // With no saved settings yet, only the query is stored and the search does not restart.
        Object value7;
        while (!stateFlow.compareAndSet(value7 = stateFlow.getValue(), SearchState.copy((SearchState) value7, searchQuery, null, null, null, 0, 0, false, null, 254))) {
        }
    }
}
