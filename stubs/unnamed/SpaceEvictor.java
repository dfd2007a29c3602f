// Stand-in for media3's CacheEvictor under the renamed name SpaceEvictor.
package unnamed;

public interface SpaceEvictor {
    void reserve(FileCache cache, long requiredSpace);
}
