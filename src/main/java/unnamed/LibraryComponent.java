package unnamed;

import app.videolist.core.data.library.LibraryDatabase;

/**
 * Builds one provider for each index from 0 to 26, all bound to this component. The index passed
 * to StringBuilderUtils.provider selects what each provider supplies.
 */
public final class LibraryComponent implements uc3, o3, r64, xi1 {

    public final LibraryComponent self;

    public final d9 module;

    public final go3 provider3;

    public final go3 provider2;

    public final go3 provider4;

    public final go3 provider5;

    public final go3 provider1;

    public final go3 provider6;

    public final go3 provider0;

    public final go3 provider8;

    public final go3 provider7;

    public final go3 provider9;

    public final go3 provider10;

    public final go3 provider11;

    public final go3 provider14;

    public final go3 databaseProvider;

    public final go3 provider15;

    public final go3 provider12;

    public final go3 provider16;

    public final go3 provider17;

    public final go3 provider19;

    public final go3 provider18;

    public final go3 provider20;

    public final go3 provider22;

    public final go3 provider21;

    public final go3 provider23;

    public final go3 provider25;

    public final go3 provider26;

    public final go3 provider24;

    public LibraryComponent(d9 module) {
        // self is assigned before any provider is built, because every provider receives it.
        this.self = this;
        this.module = module;
        this.provider3 = StringBuilderUtils.provider(this.self, 3);
        this.provider2 = StringBuilderUtils.provider(this.self, 2);
        this.provider4 = StringBuilderUtils.provider(this.self, 4);
        this.provider5 = StringBuilderUtils.provider(this.self, 5);
        this.provider1 = StringBuilderUtils.provider(this.self, 1);
        this.provider6 = StringBuilderUtils.provider(this.self, 6);
        this.provider0 = StringBuilderUtils.provider(this.self, 0);
        this.provider8 = StringBuilderUtils.provider(this.self, 8);
        this.provider7 = StringBuilderUtils.provider(this.self, 7);
        this.provider9 = StringBuilderUtils.provider(this.self, 9);
        this.provider10 = StringBuilderUtils.provider(this.self, 10);
        this.provider11 = StringBuilderUtils.provider(this.self, 11);
        this.provider14 = StringBuilderUtils.provider(this.self, 14);
        // Index 13 is the provider that getLibraryDao casts to LibraryDatabase. Renumbering it
        // changes what getLibraryDao receives.
        this.databaseProvider = StringBuilderUtils.provider(this.self, 13);
        this.provider15 = StringBuilderUtils.provider(this.self, 15);
        this.provider12 = StringBuilderUtils.provider(this.self, 12);
        this.provider16 = StringBuilderUtils.provider(this.self, 16);
        this.provider17 = StringBuilderUtils.provider(this.self, 17);
        this.provider19 = StringBuilderUtils.provider(this.self, 19);
        this.provider18 = StringBuilderUtils.provider(this.self, 18);
        this.provider20 = StringBuilderUtils.provider(this.self, 20);
        this.provider22 = StringBuilderUtils.provider(this.self, 22);
        this.provider21 = StringBuilderUtils.provider(this.self, 21);
        this.provider23 = StringBuilderUtils.provider(this.self, 23);
        this.provider25 = StringBuilderUtils.provider(this.self, 25);
        this.provider26 = StringBuilderUtils.provider(this.self, 26);
        this.provider24 = StringBuilderUtils.provider(this.self, 24);
    }

    /**
     * Asks the provider for the database on every call and takes its DAO. A null DAO is reported
     * through ErrorUtils.nullProvided before the return.
     */
    public final LibraryDao getLibraryDao() {
        LibraryDao dao = ((LibraryDatabase) this.databaseProvider.get()).libraryDao();
        if (dao == null) {
            ErrorUtils.nullProvided("Cannot return null from a non-@Nullable @Provides method");
        }
        return dao;
    }
}
