// Stand-in for media3's DrmSessionEventListener under the renamed name m01 (no DRM events are
// forwarded by the copy).
package unnamed;

public interface m01 {
}
