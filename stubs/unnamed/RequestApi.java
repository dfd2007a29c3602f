// Stand-in for media3's Loader.Loadable under the renamed name RequestApi.
package unnamed;

public interface RequestApi {
}
