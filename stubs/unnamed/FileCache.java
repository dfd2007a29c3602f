// Stand-in for media3's SimpleCache under the renamed name FileCache (the members the copied cache
// writer calls; the copy is compiled, not run: the player's cache is media3's own SimpleCache).
package unnamed;

import java.io.File;
import java.util.Random;

public abstract class FileCache {
    public File directory;
    public CacheIndex index;
    public CacheMetadata metadata;
    public SpaceEvictor evictor;
    public final Random random = new Random();

    public abstract void ensureInitialized() throws CacheIoException;

    public abstract void reload();

    public abstract void addSpan(CacheFileSpan span);

    public static void createDirectory(File directory) throws CacheIoException {
        if (!directory.mkdirs() && !directory.isDirectory()) {
            throw new CacheIoException(new java.io.IOException("Failed to create cache directory: " + directory));
        }
    }
}
