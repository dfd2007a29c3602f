// Stand-in for media3's SimpleCacheSpan under the renamed name CacheFileSpan: a cache file named
// "<content id>.<position>.<timestamp>.v3.exo" and the span it holds.
package unnamed;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class CacheFileSpan {
    private static final Pattern NAME = Pattern.compile("^(\\d+)\\.(\\d+)\\.(\\d+)\\.v3\\.exo$");
    public final String key;
    public final long position;
    public final long length;
    public final long timestamp;

    private CacheFileSpan(String key, long position, long length, long timestamp) {
        this.key = key;
        this.position = position;
        this.length = length;
        this.timestamp = timestamp;
    }

    public static File newFile(File directory, int id, long position, long timestamp) {
        return new File(directory, id + "." + position + "." + timestamp + ".v3.exo");
    }

    /** The span of a cache file, or null when the name is not a cache file's or its id is unknown. */
    public static CacheFileSpan fromFile(File file, long length, long lastTouchTimestamp, CacheIndex index) {
        Matcher m = NAME.matcher(file.getName());
        if (!m.matches()) {
            return null;
        }
        String key = index.keyForId(Integer.parseInt(m.group(1)));
        if (key == null) {
            return null;
        }
        long timestamp = lastTouchTimestamp == -9223372036854775807L ? Long.parseLong(m.group(3)) : lastTouchTimestamp;
        return new CacheFileSpan(key, Long.parseLong(m.group(2)), length, timestamp);
    }
}
