// Stand-in for coil3's Fetcher under the renamed name ImageFetcher.
package unnamed;

public interface ImageFetcher extends coil3.fetch.Fetcher {
}
