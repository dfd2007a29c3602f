package unnamed;

import java.io.File;
import java.io.FileFilter;

/** Accepts the source cache's entry files (name.json). */
public final class CacheFileFilter implements FileFilter {
    @Override
    public boolean accept(File file) {
        return file.isFile() && file.getName().endsWith(".json");
    }
}
