// Stand-in for media3's DataSpec under the renamed name DataRequest (as the cache writer reads it).
package unnamed;

public final class DataRequest {
    public final String key;
    public final long position;
    public final long length;

    public DataRequest(String key, long position, long length) {
        this.key = key;
        this.position = position;
        this.length = length;
    }
}
