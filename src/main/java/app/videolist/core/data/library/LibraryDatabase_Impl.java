/*
 * Concrete library database that supplies one auto-migration, an invalidation tracker over three
 * tables and an open delegate built around itself. It hands out the library DAO through a provider
 * that is created with the database. Callers reach the DAO only through libraryDao(), which reads
 * that shared provider.
 */
package app.videolist.core.data.library;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import unnamed.EmptyList;
import unnamed.Reflection;
import unnamed.ImageFetcherCallback;
import unnamed.SchemaDelegate;
import unnamed.LibraryDao;
import unnamed.LibraryMigration;
import unnamed.LibraryOpenDelegate;
import unnamed.InvalidationTracker;
import unnamed.LazyProvider;

public final class LibraryDatabase_Impl extends LibraryDatabase {
    /**
     * libraryDao() reads from this provider; the callback behind it is constructed with this
     * database, so the DAO it yields is tied to this instance.
     */
    public final LazyProvider libraryDaoLazy = new LazyProvider(new ImageFetcherCallback(this, (byte) 5));

    @Override
    public final List getAutoMigrations(LinkedHashMap linkedHashMap) {
        ArrayList migrations = new ArrayList();
        migrations.add(new LibraryMigration());
        return migrations;
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // The favorites, history and episodes names are the only tables given to the tracker; a
        // table left out of this array is not passed to it for observation.
        return new InvalidationTracker(this, new LinkedHashMap(), new LinkedHashMap(), new String[]{"favorites", "history", "episodes"});
    }

    @Override
    public final SchemaDelegate createOpenDelegate() {
        return new LibraryOpenDelegate(this);
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new LinkedHashSet();
    }

    @Override
    public final LinkedHashMap getRequiredTypeConverters() {
        LinkedHashMap converters = new LinkedHashMap();
        // Registers the DAO class with an empty list, so no converter instances are supplied for
        // it.
        converters.put(Reflection.kotlinClass(LibraryDao.class), EmptyList.INSTANCE);
        return converters;
    }

    @Override
    public final LibraryDao libraryDao() {
        return (LibraryDao) this.libraryDaoLazy.getValue();
    }
}
