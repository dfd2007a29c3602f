/*
 * Declares the database contract through which callers obtain the library DAO.
 */
package app.videolist.core.data.library;

import unnamed.ThreadLocalHolder;
import unnamed.LibraryDao;

public abstract class LibraryDatabase extends ThreadLocalHolder {
    public abstract LibraryDao libraryDao();
}
