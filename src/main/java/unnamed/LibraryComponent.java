/*
 * Dependency component that builds 28 providers in its constructor and exposes the library DAO.
 * Each provider comes from StringBuilderUtils.provider, given this component and an integer index;
 * the indices 0 to 27 are each used once, and the field order does not follow index order.
 * getLibraryDao reaches the database through databaseProvider and returns its DAO.
 */
package unnamed;

import app.videolist.core.data.library.LibraryDatabase;

public final class LibraryComponent implements uc3, o3, r64, xi1, ApplicationInjector {

    /**
     * Refers to this same instance; every provider call in the constructor passes it.
     */
    public final LibraryComponent self;

    public final d9 module;

    public final go3 apiServiceProvider;

    public final go3 authStorageProvider;

    public final go3 apiClientProvider;

    public final go3 reportSinkProvider;

    public final go3 httpClientProvider;

    public final go3 diagnosticsProvider;

    public final go3 settingsRepositoryProvider;

    public final go3 runnerProvider;

    public final go3 updatesProvider;

    public final go3 sourceCacheProvider;

    public final go3 repositoryProvider;

    public final go3 delayProvider;

    public final go3 tvGuideRepositoryProvider;

    public final go3 databaseProvider;

    public final go3 playbackStateProvider;

    public final go3 watchRepositoryProvider;

    public final go3 cacheProviderProvider;

    public final go3 screenFetcherProvider;

    public final go3 torrentSessionHolderProvider;

    public final go3 screenLoaderProvider;

    public final go3 historyStoreProvider;

    public final go3 syncSchedulerProvider;

    public final go3 analyticsSinkProvider;

    public final go3 deviceInfoProvider;

    public final go3 scheduleStateProvider;

    public final go3 torrentEngineProvider;

    public final go3 deletionLogProvider;

    public final go3 updateControllerProvider;

    public LibraryComponent(d9 module) {
        // self must be assigned before the provider calls, because a final field read before
        // assignment is null, so moving this line down would hand null to every provider.
        this.self = this;
        this.module = module;
        // Indices are not in field order: httpClientProvider gets 1, settingsRepositoryProvider 0
        // and databaseProvider 13, and no index is shared between two fields.
        this.apiServiceProvider = StringBuilderUtils.provider(this.self, 3);
        this.authStorageProvider = StringBuilderUtils.provider(this.self, 2);
        this.apiClientProvider = StringBuilderUtils.provider(this.self, 4);
        this.reportSinkProvider = StringBuilderUtils.provider(this.self, 5);
        this.httpClientProvider = StringBuilderUtils.provider(this.self, 1);
        this.diagnosticsProvider = StringBuilderUtils.provider(this.self, 6);
        this.settingsRepositoryProvider = StringBuilderUtils.provider(this.self, 0);
        this.runnerProvider = StringBuilderUtils.provider(this.self, 8);
        this.updatesProvider = StringBuilderUtils.provider(this.self, 7);
        this.sourceCacheProvider = StringBuilderUtils.provider(this.self, 9);
        this.repositoryProvider = StringBuilderUtils.provider(this.self, 10);
        this.delayProvider = StringBuilderUtils.provider(this.self, 11);
        this.tvGuideRepositoryProvider = StringBuilderUtils.provider(this.self, 14);
        // This is the provider getLibraryDao reads, and its value is cast to LibraryDatabase
        // there.
        this.databaseProvider = StringBuilderUtils.provider(this.self, 13);
        this.playbackStateProvider = StringBuilderUtils.provider(this.self, 15);
        this.watchRepositoryProvider = StringBuilderUtils.provider(this.self, 12);
        this.cacheProviderProvider = StringBuilderUtils.provider(this.self, 16);
        this.screenFetcherProvider = StringBuilderUtils.provider(this.self, 17);
        this.torrentSessionHolderProvider = StringBuilderUtils.provider(this.self, 19);
        this.screenLoaderProvider = StringBuilderUtils.provider(this.self, 18);
        this.historyStoreProvider = StringBuilderUtils.provider(this.self, 20);
        this.syncSchedulerProvider = StringBuilderUtils.provider(this.self, 22);
        this.analyticsSinkProvider = StringBuilderUtils.provider(this.self, 21);
        this.deviceInfoProvider = StringBuilderUtils.provider(this.self, 23);
        this.scheduleStateProvider = StringBuilderUtils.provider(this.self, 25);
        this.torrentEngineProvider = StringBuilderUtils.provider(this.self, 26);
        this.deletionLogProvider = StringBuilderUtils.provider(this.self, 24);
        this.updateControllerProvider = StringBuilderUtils.provider(this.self, 27);
    }

    public final LibraryDao getLibraryDao() {
        // The provider's value is cast to LibraryDatabase before libraryDao is called, so it has
        // to produce that type.
        LibraryDao dao = ((LibraryDatabase) this.databaseProvider.get()).libraryDao();
        // A null DAO is passed to ErrorUtils.nullProvided with the message for non-nullable
        // provides methods before the return.
        if (dao == null) {
            ErrorUtils.nullProvided("Cannot return null from a non-@Nullable @Provides method");
        }
        return dao;
    }
}
